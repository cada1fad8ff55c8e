package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_rewards_history_details_fragment: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyRewardsHistoryDetailsFragmentBinding extends RootOnlyBinding {
    protected LoyaltyRewardsHistoryDetailsFragmentBinding(Object component, View root) {
        super(component, root);
    }
}
