/*
 * Two static overloads build an AlertDialog on the given activity and show it at once; the shorter
 * one has only the positive button.
 */
package com.pelvivan.goodnews.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * A title, a message and one or two buttons, each running its own listener.
 */
public class CustomDialog {

    public static void showCustomDialog(Activity activity, String title, String message,
                                        String positiveText, DialogInterface.OnClickListener positiveListener) {
        // With no negative button, the user can still close the dialog with back or a tap outside,
        // since it stays cancelable by default.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .show();
    }

    public static void showCustomDialog(Activity activity, String title, String message,
                                        String positiveText, DialogInterface.OnClickListener positiveListener,
                                        String negativeText, DialogInterface.OnClickListener negativeListener) {
        // AlertDialog closes itself after either button is tapped, so the listeners need not
        // dismiss it, and a null listener still closes the dialog.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveText, positiveListener)
                .setNegativeButton(negativeText, negativeListener)
                .show();
    }
}
