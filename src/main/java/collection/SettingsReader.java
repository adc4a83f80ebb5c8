package collection;

import android.content.Context;

/**
 * Reads the SDK's collection mode from its settings in the shared preferences "AMSKLG_CFG".
 */
public final class SettingsReader {

    // Mode 1 lifts the daily quota; nothing stored reads as 0.
    public static int getMode(Context context) {
        return context.getSharedPreferences("AMSKLG_CFG", Context.MODE_PRIVATE).getInt("mode", 0);
    }
}
