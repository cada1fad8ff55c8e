package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_home_offer_empty_view: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyHomeOfferEmptyViewBinding extends RootOnlyBinding {
    protected LoyaltyHomeOfferEmptyViewBinding(Object component, View root) {
        super(component, root);
    }
}
