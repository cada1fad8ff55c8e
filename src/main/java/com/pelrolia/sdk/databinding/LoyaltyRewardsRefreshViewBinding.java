package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_rewards_refresh_view: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyRewardsRefreshViewBinding extends RootOnlyBinding {
    protected LoyaltyRewardsRefreshViewBinding(Object component, View root) {
        super(component, root);
    }
}
