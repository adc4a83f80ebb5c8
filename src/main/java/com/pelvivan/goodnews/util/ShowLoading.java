/*
 * Keeps at most one progress dialog in the static field: showEmpty closes the current one before
 * it shows a new dialog with no title that cannot be cancelled and holds only a ProgressBar on a
 * transparent window, and dismiss closes it and clears the field.
 */
package com.pelvivan.goodnews.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * One loading dialog at a time: a new one replaces the one showing.
 */
public class ShowLoading {
    private static Dialog dialog;

    public static void showEmpty(Activity activity) {
        dismiss();
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(new ProgressBar(activity));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setCancelable(false);
        dialog.show();
    }

    public static void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        dialog = null;
    }
}
