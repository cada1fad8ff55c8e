package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_rewards_shimmer: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyRewardsShimmerBinding extends RootOnlyBinding {
    protected LoyaltyRewardsShimmerBinding(Object component, View root) {
        super(component, root);
    }
}
