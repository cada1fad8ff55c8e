package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_rewards_points_header: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyRewardsPointsHeaderBinding extends RootOnlyBinding {
    protected LoyaltyRewardsPointsHeaderBinding(Object component, View root) {
        super(component, root);
    }
}
