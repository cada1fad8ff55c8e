package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_history_shimmer: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyHistoryShimmerBinding extends RootOnlyBinding {
    protected LoyaltyHistoryShimmerBinding(Object component, View root) {
        super(component, root);
    }
}
