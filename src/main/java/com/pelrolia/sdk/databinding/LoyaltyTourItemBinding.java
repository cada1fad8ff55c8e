package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_tour_item: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyTourItemBinding extends RootOnlyBinding {
    protected LoyaltyTourItemBinding(Object component, View root) {
        super(component, root);
    }
}
