package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_offer_popup: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyOfferPopupBinding extends RootOnlyBinding {
    protected LoyaltyOfferPopupBinding(Object component, View root) {
        super(component, root);
    }
}
