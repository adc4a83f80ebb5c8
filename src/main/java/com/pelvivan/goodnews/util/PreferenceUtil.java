/*
 * Static helpers over one private SharedPreferences file named "GoodNews", opened through the
 * application context on each call, so they work from any screen without holding state.
 */
package com.pelvivan.goodnews.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.pelvivan.goodnews.MyApplication;

/**
 * The app's one preferences file: the "UserInfo" JSON and the Refresh* flags.
 */
public class PreferenceUtil {

    private static SharedPreferences preferences() {
        return MyApplication.getAppContext().getSharedPreferences("GoodNews", Context.MODE_PRIVATE);
    }

    /**
     * An absent key reads as "".
     */
    public static String getString(String key) {
        return preferences().getString(key, "");
    }

    public static void putString(String key, String value) {
        // apply writes to disk in the background, but the in-memory value is visible to the very
        // next read.
        preferences().edit().putString(key, value).apply();
    }

    public static void removeString(String key) {
        // Removing the key makes getString return "" again, which is how the signed-out state
        // reads.
        preferences().edit().remove(key).apply();
    }

    public static boolean getBoolean(String key, boolean defValue) {
        return preferences().getBoolean(key, defValue);
    }

    public static void putBoolean(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }
}
