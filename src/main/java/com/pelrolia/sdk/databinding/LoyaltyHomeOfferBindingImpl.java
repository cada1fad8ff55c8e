/*
 * Wraps the home offer layout's root in a binding with no variables and no child views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_home_offer. */
public class LoyaltyHomeOfferBindingImpl extends LoyaltyHomeOfferBinding {
    public LoyaltyHomeOfferBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared first, then setRootTag attaches this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
