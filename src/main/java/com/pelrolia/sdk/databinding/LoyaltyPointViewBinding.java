package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_point_view: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyPointViewBinding extends RootOnlyBinding {
    protected LoyaltyPointViewBinding(Object component, View root) {
        super(component, root);
    }
}
