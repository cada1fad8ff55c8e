package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_offer_details_item: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyOfferDetailsItemBinding extends RootOnlyBinding {
    protected LoyaltyOfferDetailsItemBinding(Object component, View root) {
        super(component, root);
    }
}
