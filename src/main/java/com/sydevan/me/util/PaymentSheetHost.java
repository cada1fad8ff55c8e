/*
 * Builds a bottom-sheet dialog whose only content is a vertical list of payment methods, drawn by
 * PaymentOptionAdapter with the verified flag and the deal passed through. The host is itself the
 * adapter's selection listener and forwards each pick to the Callback unchanged.
 */
package com.sydevan.me.util;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.bahrain.R;
import com.sydevan.me.ui.feedback.PaymentOptionAdapter;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.promotions.Deal;

import java.util.List;

/** The payment methods' sheet: lists them (PaymentOptionAdapter) and tells the callback which one is chosen. */
public final class PaymentSheetHost implements PaymentOptionAdapter.PaymentSelectionListener {
    /** Told of the chosen method. */
    public interface Callback {
        void onPaymentSelected(MethodsData method);
    }

    public final Callback callback;
    public final BottomSheetDialog dialog;

    public PaymentSheetHost(Context context, Callback callback, List<MethodsData> methods, boolean verified, Deal deal) {
        this.callback = callback;
        this.dialog = new BottomSheetDialog(context);
        RecyclerView list = new RecyclerView(context);
        // Android saves and restores a view's state, such as this list's scroll position, only
        // when the view has an id.
        list.setId(R.id.rv_payment_options);
        list.setLayoutManager(new LinearLayoutManager(context));
        list.setAdapter(new PaymentOptionAdapter(methods, verified, deal, this));
        dialog.setContentView(list);
    }

    /**
     * This does not dismiss the sheet; the callback decides that.
     */
    public void onPaymentSelected(MethodsData method) {
        callback.onPaymentSelected(method);
    }
}
