package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_pager_item: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyPagerItemBinding extends RootOnlyBinding {
    protected LoyaltyPagerItemBinding(Object component, View root) {
        super(component, root);
    }
}
