package com.sydevan.me.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.menu.cart.CartDialogCallback;

import app.common.core.shared.support.util.CartDialogClickListener;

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

    // ---- Cart dialogs (CartFragment) ----

    /** Told when the user confirms a dialog. */
    public interface DialogActionListener {
        void onDialogAction();
    }

    /** A question with a confirming and a cancelling button; confirming tells the callback. */
    public static Dialog showCartDialog(Activity activity, String message, String positiveText,
                                        String negativeText, CartDialogCallback callback) {
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_cart);
        ((TextView) dialog.findViewById(R.id.tv_cart_dialog_message)).setText(message);
        TextView positive = dialog.findViewById(R.id.tv_cart_dialog_positive);
        positive.setText(positiveText);
        positive.setOnClickListener(new CartDialogClickListener(new boolean[1], dialog, callback));
        TextView negative = dialog.findViewById(R.id.tv_cart_dialog_negative);
        negative.setText(negativeText);
        negative.setOnClickListener(v -> dialog.cancel());
        dialog.show();
        return dialog;
    }
    // ---- end of cart dialogs ----
}
