/*
 * Binds the layout's root and nothing else: the constructor clears the root's tag, then setRootTag
 * marks that root as belonging to this binding.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_voucher_detail_popup. */
public class LoyaltyVoucherDetailPopupBindingImpl extends LoyaltyVoucherDetailPopupBinding {
    public LoyaltyVoucherDetailPopupBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // Clearing first drops any tag the layout put on the root, so the only tag left is the
        // binding's own.
        root.setTag(null);
        setRootTag(root);
    }
}
