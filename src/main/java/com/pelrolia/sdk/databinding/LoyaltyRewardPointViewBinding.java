package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_reward_point_view: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyRewardPointViewBinding extends RootOnlyBinding {
    protected LoyaltyRewardPointViewBinding(Object component, View root) {
        super(component, root);
    }
}
