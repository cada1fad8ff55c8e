/*
 * Wraps the home rewards history layout's root. The binding exposes no variables and no child view
 * fields.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_home_rewards_history. */
public class LoyaltyHomeRewardsHistoryBindingImpl extends LoyaltyHomeRewardsHistoryBinding {
    public LoyaltyHomeRewardsHistoryBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared, then setRootTag ties this binding to the root so it can be
        // retrieved from it.
        root.setTag(null);
        setRootTag(root);
    }
}
