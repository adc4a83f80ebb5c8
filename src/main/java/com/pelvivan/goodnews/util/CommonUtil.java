package com.pelvivan.goodnews.util;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class CommonUtil {

    /**
     * Closes the activity after the delay, in milliseconds.
     */
    public static void finishActivityWithDelay(Activity activity, long delayMillis) {
        new Handler(Looper.getMainLooper()).postDelayed(activity::finish, delayMillis);
    }
}
