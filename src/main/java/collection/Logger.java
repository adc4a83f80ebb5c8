package collection;

import android.util.Log;

/**
 * The SDK's one error logger.
 */
public final class Logger {

    public static void e(String tag, String message, Throwable t) {
        Log.e(tag, message, t);
    }
}
