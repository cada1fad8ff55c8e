/*
 * Binds the root of the home voucher layout, with no variables or child views attached.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_home_voucher. */
public class LoyaltyHomeVoucherBindingImpl extends LoyaltyHomeVoucherBinding {
    public LoyaltyHomeVoucherBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared first, then setRootTag links this binding to the voucher root.
        root.setTag(null);
        setRootTag(root);
    }
}
