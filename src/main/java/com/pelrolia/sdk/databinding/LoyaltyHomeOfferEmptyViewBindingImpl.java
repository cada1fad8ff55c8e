/*
 * Binds the root of the home offer empty view. There are no variables or child views to hold.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_home_offer_empty_view. */
public class LoyaltyHomeOfferEmptyViewBindingImpl extends LoyaltyHomeOfferEmptyViewBinding {
    public LoyaltyHomeOfferEmptyViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The root's plain tag is set to null before setRootTag stores this binding against the
        // root.
        root.setTag(null);
        setRootTag(root);
    }
}
