/*
 * Binds the root of the rewards history details fragment layout. The binding exposes no variables
 * and no child view fields.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_rewards_history_details_fragment. */
public class LoyaltyRewardsHistoryDetailsFragmentBindingImpl extends LoyaltyRewardsHistoryDetailsFragmentBinding {
    public LoyaltyRewardsHistoryDetailsFragmentBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared before setRootTag links this binding to the fragment's root
        // view.
        root.setTag(null);
        setRootTag(root);
    }
}
