/*
 * Binds the sw600dp variant of the redeem-success dialog. It extends the same base type as the
 * default variant, so callers handle either variant through one type.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout-sw600dp/loyalty_redeem_success_dialog. */
public class LoyaltyRedeemSuccessDialogBindingSw600dpImpl extends LoyaltyRedeemSuccessDialogBinding {
    public LoyaltyRedeemSuccessDialogBindingSw600dpImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The root's plain tag is cleared, then setRootTag registers this binding on it.
        root.setTag(null);
        setRootTag(root);
    }
}
