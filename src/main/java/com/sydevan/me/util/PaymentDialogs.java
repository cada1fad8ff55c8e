/*
 * Shows a confirmation dialog about a deal's BIN promotion for a payment, and runs the given
 * action only when the user confirms.
 */
package com.sydevan.me.util;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import com.kfc.bahrain.R;
import com.torlevex.api.model.promotions.Deal;

import app.common.core.shared.support.util.BinPromotionAction;

/** The payment's dialogs. */
public final class PaymentDialogs {
    private PaymentDialogs() {
    }

    /** A card the BIN promotion doesn't take: the promotion's terms; "Use card" runs the action. */
    public static Dialog showBinPromotionDialog(FragmentActivity activity, Deal deal, int position, String brand, double amount,
                                                BinPromotionAction action) {
        // The message string's placeholders receive, in order, the deal's card type, its payment
        // method, the brand and the amount, so the amount's placeholder must accept a double.
        // Cancel only closes the dialog, and the dialog is already showing when it is returned.
        return new AlertDialog.Builder(activity).setTitle(R.string.bin_promotion_title)
                .setMessage(activity.getString(R.string.bin_promotion_message, deal.getCardType(), deal.getPaymentMethod(), brand, amount))
                .setPositiveButton(R.string.use_card, (d, w) -> action.run())
                .setNegativeButton(R.string.cancel, null).show();
    }
}
