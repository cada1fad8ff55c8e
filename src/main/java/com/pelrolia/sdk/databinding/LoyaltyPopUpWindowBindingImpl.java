/*
 * Binds the root of the pop-up window layout, with no variables or child views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_pop_up_window. */
public class LoyaltyPopUpWindowBindingImpl extends LoyaltyPopUpWindowBinding {
    public LoyaltyPopUpWindowBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared, then setRootTag links this binding to the window's root.
        root.setTag(null);
        setRootTag(root);
    }
}
