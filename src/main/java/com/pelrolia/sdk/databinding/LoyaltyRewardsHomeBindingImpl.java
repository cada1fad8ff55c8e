/*
 * Binds the rewards home layout's root alone. No variables or child fields are declared.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_rewards_home. */
public class LoyaltyRewardsHomeBindingImpl extends LoyaltyRewardsHomeBinding {
    public LoyaltyRewardsHomeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared first, then setRootTag associates this binding with the root.
        root.setTag(null);
        setRootTag(root);
    }
}
