/*
 * Static builders for the app's dialogs, each shown at once and most returned so callers can
 * dismiss them. The two-button alerts share twoButtons, which wires the buttons after show. The
 * cart and remove-item dialogs reuse the dialog_cart layout, while the items and country pickers
 * build their rows from the lists passed in.
 */
package com.sydevan.me.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.kfc.bahrain.R;
import com.torlevex.api.model.config.CountrySpecificValidation;
import com.sydevan.me.ui.home.menu.cart.CartDialogCallback;

import app.common.core.shared.support.util.CartDialogClickListener;

import java.util.HashMap;
import java.util.List;

/** The app's dialogs. */
public final class DialogUtils {

    private DialogUtils() {
    }

    /** The warning that the menu's prices changed; both buttons go to the listener. */
    public static void showPriceChangeDialog(Activity activity, DialogInterface.OnClickListener listener, String title,
                                             String message, String positiveText, String negativeText) {
        // One listener serves both buttons and tells them apart by its which argument. The
        // AlertDialog closes itself after either button.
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
        // A plain Dialog with the dialog_cart layout rather than an AlertDialog, so its buttons
        // are ordinary views with their own click listeners.
        Dialog dialog = new Dialog(activity);
        dialog.setContentView(R.layout.dialog_cart);
        ((TextView) dialog.findViewById(R.id.tv_cart_dialog_message)).setText(message);
        TextView positive = dialog.findViewById(R.id.tv_cart_dialog_positive);
        positive.setText(positiveText);
        // Each dialog gets a new one-element flag array, passed to the positive listener along
        // with the dialog and the callback.
        positive.setOnClickListener(new CartDialogClickListener(new boolean[1], dialog, callback));
        TextView negative = dialog.findViewById(R.id.tv_cart_dialog_negative);
        negative.setText(negativeText);
        // Uses cancel rather than dismiss, so a cancel listener a caller adds is told as well as
        // any dismiss listener.
        negative.setOnClickListener(v -> dialog.cancel());
        dialog.show();
        return dialog;
    }

    /** The stepper's product is at one and lowered: remove it, or keep it (the dialog closes). */
    public static Dialog showRemoveItemDialog(android.content.Context context, String productName,
                                              com.sydevan.me.ui.custonviews.CartStepperView stepper) {
        Dialog dialog = new Dialog(context);
        dialog.setContentView(R.layout.dialog_cart);
        ((TextView) dialog.findViewById(R.id.tv_cart_dialog_message)).setText(context.getString(R.string.cart_remove_message, productName));
        DialogButtonListener answer = new DialogButtonListener() {
            @Override
            public void onPositiveBtnClick() {
                // Reports a quantity of 0 for the stepper's product to its change handler.
                stepper.quantityChangeHandler.onQuantityChange(new com.sydevan.me.data.model.QuantityChange(0, false),
                        new com.sydevan.me.ui.custonviews.a(stepper, 0, false));
            }
        };
        TextView positive = dialog.findViewById(R.id.tv_cart_dialog_positive);
        positive.setText(R.string.cart_remove);
        positive.setOnClickListener(v -> {
            // The dialog is closed before the removal is reported, so it is gone whatever the
            // handler does next.
            dialog.dismiss();
            answer.onPositiveBtnClick();
        });
        TextView negative = dialog.findViewById(R.id.tv_cart_dialog_negative);
        negative.setText(R.string.cart_cancel);
        // The negative listener also receives the answer object, whose onNegativeBtnClick is the
        // interface's empty default.
        negative.setOnClickListener(new app.common.core.shared.support.util.MultiActionClickListener(1, dialog, answer));
        dialog.show();
        return dialog;
    }
    // ---- end of cart dialogs ----

    /** What the items dialog reports: the options chosen, a cancel, and its dismissal. */
    public interface ItemsDialogListener {
        void onItemsSelected(HashMap<?, ?> map);

        void onCancelled();

        void onDismissed();
    }

    /**
     * A bottom sheet listing the items (one line each) with a check box per option; its button
     * reports each option's state. Null without an activity.
     */
    public static BottomSheetDialog showItemsDialog(String title, List<String> options, Activity activity,
                                                    List<String> items, ItemsDialogListener listener) {
        // Callers must handle the null that is returned when there is no activity.
        if (activity == null) return null;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        content.addView(titleView);
        // Items are plain text lines in list order, placed above the options.
        for (String item : items) {
            TextView row = new TextView(activity);
            row.setText(item);
            content.addView(row);
        }
        HashMap<String, CheckBox> boxes = new HashMap<>();
        for (String option : options) {
            CheckBox box = new CheckBox(activity);
            box.setText(option);
            content.addView(box);
            // Boxes are keyed by option text, so a repeated option keeps only its last box in the
            // map and is reported once.
            boxes.put(option, box);
        }
        TextView done = new TextView(activity);
        done.setId(R.id.tv_add_to_cart);
        done.setText(R.string.add_to_cart);
        done.setOnClickListener(v -> {
            HashMap<String, Boolean> chosen = new HashMap<>();
            // Every option is reported, unchecked ones as false. The map is a HashMap, so its
            // iteration order tells nothing about the list's order.
            for (String option : boxes.keySet()) chosen.put(option, boxes.get(option).isChecked());
            listener.onItemsSelected(chosen);
            // Dismissed after the report, so onItemsSelected comes before onDismissed.
            dialog.dismiss();
        });
        content.addView(done);
        dialog.setContentView(content);
        // A back press or an outside tap cancels the sheet, which calls onCancelled and then
        // onDismissed. The done button calls only onDismissed.
        dialog.setOnCancelListener(d -> listener.onCancelled());
        dialog.setOnDismissListener(d -> listener.onDismissed());
        dialog.show();
        return dialog;
    }

    // ---- Location dialogs (LocationFragment) ----

    /** Told which button of a dialog was pressed. */
    public interface DialogButtonListener {
        default void onPositiveBtnClick() {
        }

        default void onNegativeBtnClick() {
        }
    }

    private static Dialog twoButtons(Activity activity, String title, String message, String positiveText,
                                     String negativeText, boolean cancelable, DialogButtonListener listener) {
        // The buttons get null listeners here and their real ones after show, because getButton
        // returns them only once the dialog is shown. Set this way, a click no longer closes the
        // dialog by itself, so closing is left to the listener objects, which receive the dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setMessage(message)
                .setCancelable(cancelable).setPositiveButton(positiveText, null);
        // A null negativeText gives a single-button dialog, as showInfoDialog and showAlert use.
        if (negativeText != null) builder.setNegativeButton(negativeText, null);
        AlertDialog dialog = builder.show();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new app.common.core.shared.support.util.DialogClickListener(0, listener, dialog));
        if (negativeText != null) dialog.getButton(DialogInterface.BUTTON_NEGATIVE)
                .setOnClickListener(new app.common.core.shared.support.util.ActionClickListener(2, listener, dialog));
        return dialog;
    }

    /** A question with confirming and declining buttons. */
    public static Dialog showConfirmationDialog(Activity activity, String title, String message, String positiveText,
                                                String negativeText, boolean cancelable, DialogButtonListener listener) {
        // Same as twoButtons, with the caller deciding whether back or an outside tap closes it.
        return twoButtons(activity, title, message, positiveText, negativeText, cancelable, listener);
    }

    /** Whether to drop the cart (another store's menu comes with the new address). */
    public static Dialog showDropCartDialog(Activity activity, DialogButtonListener listener, String title,
                                            String message, String positiveText, String negativeText) {
        // Always cancelable, unlike the permission dialogs.
        return twoButtons(activity, title, message, positiveText, negativeText, true, listener);
    }

    /** Told of the country picked. */
    public interface CountryListener {
        void onCountrySelected(String country);
    }

    /** The countries to choose from; the one picked goes to the listener. */
    public static Dialog showCountryPickerDialog(Activity activity, String title, String message, String doneText,
                                                 List<String> countries, boolean hasCartItems, boolean fromHome,
                                                 boolean fromCheckout, boolean cancelable,
                                                 CountryListener listener) {
        // A tapped country goes to the listener by its index, and the list closes. The doneText
        // button only closes the list.
        return new AlertDialog.Builder(activity).setTitle(title).setCancelable(cancelable)
                .setItems(countries.toArray(new String[0]), (d, which) -> listener.onCountrySelected(countries.get(which)))
                .setNegativeButton(doneText, null).show();
    }

    /** Location permission was refused for good: to the app's settings, or go on without it. */
    public static Dialog showPermissionSettingsDialog(Activity activity, DialogButtonListener listener, String orderType,
                                                      String screen) {
        // Not cancelable, so the user must press one of the two buttons. Its texts come from
        // resources, not from the arguments.
        return twoButtons(activity, activity.getString(R.string.location_permission_title),
                activity.getString(R.string.location_permission_settings), activity.getString(R.string.settings),
                activity.getString(R.string.cancel), false, listener);
    }

    /** Why location is asked for; declining goes on without it. */
    public static Dialog showLocationPermissionDialog(Activity activity, DialogButtonListener listener, String orderType,
                                                      String screen) {
        return twoButtons(activity, activity.getString(R.string.location_permission_title),
                activity.getString(R.string.location_permission_why), activity.getString(R.string.proceed),
                activity.getString(R.string.cancel), false, listener);
    }

    /** A message with one button. */
    public static Dialog showInfoDialog(Activity activity, DialogButtonListener listener, String title, String message,
                                        String subMessage, String buttonText) {
        // The sub-message goes on its own line under the message, and the single button carries
        // buttonText.
        return twoButtons(activity, title, message + "\n" + subMessage, buttonText, null, true, listener);
    }
    // ---- end of location dialogs ----

    /** A message with one button, not cancelable (pickup disabled). */
    public static Dialog showAlert(Activity activity, String title, String message, String buttonText, DialogButtonListener listener) {
        // Not cancelable: back and outside taps are ignored, leaving only the button.
        return twoButtons(activity, title, message, buttonText, null, false, listener);
    }

    // onboarding: a country picked from the countries served (profile creation, My addresses)
    public interface OnCountrySelectedListener {
        void onCountrySelected(CountrySpecificValidation countrySpecificValidation);
    }

    public static Dialog showCountryDialog(Activity activity, List<CountrySpecificValidation> countries, OnCountrySelectedListener listener) {
        String[] names = new String[countries.size()];
        // Names are built in list order, so the tapped index maps back to the same
        // CountrySpecificValidation.
        for (int i = 0; i < names.length; i++) names[i] = countries.get(i).getCountry();
        return new AlertDialog.Builder(activity).setTitle(R.string.s_change_country_title)
                .setItems(names, (d, which) -> listener.onCountrySelected(countries.get(which))).show();
    }

    /** The cart is emptied on a change of country: asked first. */
    public static Dialog showConfirmDialog(android.content.Context context, DialogButtonListener listener) {
        // The context must be an Activity because it is cast to one; any other context throws
        // ClassCastException.
        return twoButtons((Activity) context, context.getString(R.string.s_change_country_title),
                context.getString(R.string.s_change_country_message), context.getString(R.string.proceed),
                context.getString(R.string.cancel), true, listener);
    }
}
