package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_how_it_work: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyHowItWorkBinding extends RootOnlyBinding {
    protected LoyaltyHowItWorkBinding(Object component, View root) {
        super(component, root);
    }
}
