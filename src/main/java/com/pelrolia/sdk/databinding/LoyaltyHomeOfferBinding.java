package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_home_offer: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyHomeOfferBinding extends RootOnlyBinding {
    protected LoyaltyHomeOfferBinding(Object component, View root) {
        super(component, root);
    }
}
