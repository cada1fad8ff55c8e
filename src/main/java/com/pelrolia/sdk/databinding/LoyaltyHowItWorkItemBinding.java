package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_how_it_work_item: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyHowItWorkItemBinding extends RootOnlyBinding {
    protected LoyaltyHowItWorkItemBinding(Object component, View root) {
        super(component, root);
    }
}
