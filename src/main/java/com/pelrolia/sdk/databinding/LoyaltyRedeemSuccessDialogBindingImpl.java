/*
 * Binds the default redeem-success dialog's root. The binding holds no variables and no child view
 * fields.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_redeem_success_dialog. */
public class LoyaltyRedeemSuccessDialogBindingImpl extends LoyaltyRedeemSuccessDialogBinding {
    public LoyaltyRedeemSuccessDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared first, then setRootTag attaches this binding to the dialog
        // root.
        root.setTag(null);
        setRootTag(root);
    }
}
