package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_pop_up_window: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyPopUpWindowBinding extends RootOnlyBinding {
    protected LoyaltyPopUpWindowBinding(Object component, View root) {
        super(component, root);
    }
}
