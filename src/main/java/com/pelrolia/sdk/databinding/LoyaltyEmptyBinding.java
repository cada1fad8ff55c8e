package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_empty: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyEmptyBinding extends RootOnlyBinding {
    protected LoyaltyEmptyBinding(Object component, View root) {
        super(component, root);
    }
}
