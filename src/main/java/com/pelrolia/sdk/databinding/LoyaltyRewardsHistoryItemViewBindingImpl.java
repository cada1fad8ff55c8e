/*
 * Wraps one rewards history row's root. The binding holds no variables and no references to child
 * views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_rewards_history_item_view. */
public class LoyaltyRewardsHistoryItemViewBindingImpl extends LoyaltyRewardsHistoryItemViewBinding {
    public LoyaltyRewardsHistoryItemViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is reset to null, then setRootTag stores this binding against the row
        // root.
        root.setTag(null);
        setRootTag(root);
    }
}
