/*
 * Binds only the root of the how-it-works layout. No variables or child fields are declared.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_how_it_work. */
public class LoyaltyHowItWorkBindingImpl extends LoyaltyHowItWorkBinding {
    public LoyaltyHowItWorkBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared, then setRootTag associates this binding with the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
