/*
 * Binds the root of the rewards refresh view. The binding declares no variables and holds no child
 * view fields.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_rewards_refresh_view. */
public class LoyaltyRewardsRefreshViewBindingImpl extends LoyaltyRewardsRefreshViewBinding {
    public LoyaltyRewardsRefreshViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared, then setRootTag records this binding on the refresh view's
        // root.
        root.setTag(null);
        setRootTag(root);
    }
}
