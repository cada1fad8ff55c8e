/*
 * Wraps one offer details item's root in a binding with no variables or child views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_offer_details_item. */
public class LoyaltyOfferDetailsItemBindingImpl extends LoyaltyOfferDetailsItemBinding {
    public LoyaltyOfferDetailsItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared first, then setRootTag links this binding to the item's root.
        root.setTag(null);
        setRootTag(root);
    }
}
