/*
 * Keeps one lazily created instance that holds the system clipboard service. The instance is built
 * from the application context, so it keeps no activity alive after the activity is gone.
 */
package com.pelvivan.goodnews.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * Copies text to the system clipboard.
 */
public class ClipboardUtil {
    private static ClipboardUtil instance;
    private final ClipboardManager clipboardManager;

    private ClipboardUtil(Context context) {
        clipboardManager = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
    }

    public static ClipboardUtil getInstance(Context context) {
        if (instance == null) {
            instance = new ClipboardUtil(context.getApplicationContext());
        }
        return instance;
    }

    public void copyText(String text) {
        // Replaces the current clip with plain text; "text" is only the clip's label.
        clipboardManager.setPrimaryClip(ClipData.newPlainText("text", text));
    }
}
