package com.sydevan.me.util;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/** The app's dialogs. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** The warning that the menu's prices changed; both buttons go to the listener. */
    public static void showPriceChangeDialog(Activity activity, DialogInterface.OnClickListener listener, String title,
                                             String message, String positiveText, String negativeText) {
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setPositiveButton(positiveText, listener).setNegativeButton(negativeText, listener).show();
    }
}
