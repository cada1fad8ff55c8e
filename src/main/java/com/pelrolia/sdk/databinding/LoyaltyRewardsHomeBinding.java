package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_rewards_home: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyRewardsHomeBinding extends RootOnlyBinding {
    protected LoyaltyRewardsHomeBinding(Object component, View root) {
        super(component, root);
    }
}
