package location;

import android.os.Bundle;

/**
 * A location record: its type and the extras stored with it.
 */
public class LocationInfo {
    public Bundle extras;
    public int locationType;

    public void setExtras(Bundle extras) {
        this.extras = extras;
    }
}
