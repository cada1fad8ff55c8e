/*
 * Binds the layout's root only: the root's tag is cleared, then setRootTag ties the root to this
 * binding.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_voucher_item. */
public class LoyaltyVoucherItemBindingImpl extends LoyaltyVoucherItemBinding {
    public LoyaltyVoucherItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // Clearing comes first so the binding's mark replaces whatever tag the layout gave the
        // root.
        root.setTag(null);
        setRootTag(root);
    }
}
