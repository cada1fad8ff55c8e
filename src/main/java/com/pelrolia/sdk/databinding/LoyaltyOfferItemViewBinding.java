package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_offer_item_view: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyOfferItemViewBinding extends RootOnlyBinding {
    protected LoyaltyOfferItemViewBinding(Object component, View root) {
        super(component, root);
    }
}
