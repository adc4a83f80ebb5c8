/*
 * Shows a short snackbar with white text on the activity's content view, and the three public
 * methods differ only in the background tint they pass to show.
 */
package com.pelvivan.goodnews.util;

import android.app.Activity;
import android.graphics.Color;

import com.google.android.material.snackbar.Snackbar;

/**
 * Short snackbars at the bottom of the screen; success, warning and error differ by background.
 */
public class SnackbarUtil {
    /**
     * These are ARGB values with full alpha in the top byte, so the tints are opaque.
     */
    private static final int COLOR_SUCCESS = 0xFF4CAF50;
    private static final int COLOR_WARN = 0xFFFF9800;
    private static final int COLOR_ERROR = 0xFFF44336;

    public static void showSuccess(Activity activity, String message) {
        show(activity, message, COLOR_SUCCESS);
    }

    public static void showWarn(Activity activity, String message) {
        show(activity, message, COLOR_WARN);
    }

    public static void showError(Activity activity, String message) {
        show(activity, message, COLOR_ERROR);
    }

    private static void show(Activity activity, String message, int color) {
        // The snackbar is anchored to android.R.id.content, the frame that holds the activity's
        // layout, and Snackbar finds its parent from this view.
        Snackbar snackbar = Snackbar.make(activity.findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT);
        snackbar.setBackgroundTint(color);
        snackbar.setTextColor(Color.WHITE);
        snackbar.show();
    }
}
