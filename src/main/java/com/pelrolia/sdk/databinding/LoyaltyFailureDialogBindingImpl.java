/*
 * Binds the failure dialog's root view alone. The layout has no variables or child fields to set.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_failure_dialog. */
public class LoyaltyFailureDialogBindingImpl extends LoyaltyFailureDialogBinding {
    public LoyaltyFailureDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The root's plain tag is reset to null, then setRootTag records this binding on it.
        root.setTag(null);
        setRootTag(root);
    }
}
