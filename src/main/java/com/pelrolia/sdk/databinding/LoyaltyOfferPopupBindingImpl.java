/*
 * Wraps the offer popup's root in a binding that holds only that root view.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_offer_popup. */
public class LoyaltyOfferPopupBindingImpl extends LoyaltyOfferPopupBinding {
    public LoyaltyOfferPopupBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared, then setRootTag ties this binding to the popup root.
        root.setTag(null);
        setRootTag(root);
    }
}
