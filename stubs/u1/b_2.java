package u1;

import android.content.Context;

import collection.y1_2;

/**
 * Stands in for the AMap location SDK's client (AMapLocationClient, not served from Maven Central):
 * it only holds the manager that does the work.
 */
public class b_2 {
    public y1_2 a;

    public b_2(Context context) {
        a = new y1_2(context);
    }
}
