package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_rewards_history_item_view: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyRewardsHistoryItemViewBinding extends RootOnlyBinding {
    protected LoyaltyRewardsHistoryItemViewBinding(Object component, View root) {
        super(component, root);
    }
}
