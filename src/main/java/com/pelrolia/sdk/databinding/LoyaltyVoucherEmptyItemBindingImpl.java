/*
 * Binds the layout's root only; the constructor clears the root's tag and then registers the root
 * with this binding through setRootTag.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_voucher_empty_item. */
public class LoyaltyVoucherEmptyItemBindingImpl extends LoyaltyVoucherEmptyItemBinding {
    public LoyaltyVoucherEmptyItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The tag is cleared before setRootTag, which leaves the binding's mark as the root's only
        // tag.
        root.setTag(null);
        setRootTag(root);
    }
}
