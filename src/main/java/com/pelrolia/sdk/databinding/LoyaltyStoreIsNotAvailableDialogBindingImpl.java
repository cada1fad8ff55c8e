/*
 * Binds the root of the store-not-available dialog. The binding has no variables and holds no
 * references to child views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_store_is_not_available_dialog. */
public class LoyaltyStoreIsNotAvailableDialogBindingImpl extends LoyaltyStoreIsNotAvailableDialogBinding {
    public LoyaltyStoreIsNotAvailableDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared before setRootTag links this binding to the dialog's root view.
        root.setTag(null);
        setRootTag(root);
    }
}
