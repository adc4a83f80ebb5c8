package collection;

import android.content.Context;

/**
 * Reads the SDK's location switch state from its settings in the shared preferences "AMSKLG_CFG".
 */
public final class ConfigUtil {

    // 1 means on; nothing stored reads as 0 (off).
    public static int getLocationSwitchState(Context context) {
        return context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).getInt("locationSwitchState", 0);
    }
}
