/*
 * Reports whether location is enabled by checking that the stored location switch state for the
 * given context equals 1.
 */
package collection;

import android.content.Context;

public final class LocationSwitchCheck extends LimitPolicy {
    public final Context context;

    public LocationSwitchCheck(Context context) {
        this.context = context;
    }

    @Override
    public final boolean isLocationEnabled() {
        return ConfigUtil.getLocationSwitchState(this.context) == 1;
    }
}
