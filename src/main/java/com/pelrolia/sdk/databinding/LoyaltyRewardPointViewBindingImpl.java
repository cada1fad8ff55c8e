/*
 * Wraps the reward point view's root in a binding that has no variables or bound child views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_reward_point_view. */
public class LoyaltyRewardPointViewBindingImpl extends LoyaltyRewardPointViewBinding {
    public LoyaltyRewardPointViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is reset first, then setRootTag ties the binding to this root.
        root.setTag(null);
        setRootTag(root);
    }
}
