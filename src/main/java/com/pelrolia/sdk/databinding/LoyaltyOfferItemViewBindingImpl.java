/*
 * Binds the root of the offer item view. The layout declares no variables and no child fields.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_offer_item_view. */
public class LoyaltyOfferItemViewBindingImpl extends LoyaltyOfferItemViewBinding {
    public LoyaltyOfferItemViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The root's plain tag is reset to null before setRootTag stores this binding on it.
        root.setTag(null);
        setRootTag(root);
    }
}
