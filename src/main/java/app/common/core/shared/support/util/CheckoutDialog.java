package app.common.core.shared.support.util;

import android.app.Activity;
import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

/** The checkout's outcome (the order placed, or its payment not made), told in a dialog. */
public final class CheckoutDialog {
    /** Told of the dialog's outcome; the checkout screen's one only holds the screen. */
    public interface Listener {
    }

    private CheckoutDialog() {
    }

    public static Dialog show(Activity activity, String message, Listener listener) {
        return new AlertDialog.Builder(activity).setMessage(message).setPositiveButton(android.R.string.ok, null).show();
    }
}
