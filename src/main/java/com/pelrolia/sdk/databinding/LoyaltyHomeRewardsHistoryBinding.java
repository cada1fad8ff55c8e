package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_home_rewards_history: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyHomeRewardsHistoryBinding extends RootOnlyBinding {
    protected LoyaltyHomeRewardsHistoryBinding(Object component, View root) {
        super(component, root);
    }
}
