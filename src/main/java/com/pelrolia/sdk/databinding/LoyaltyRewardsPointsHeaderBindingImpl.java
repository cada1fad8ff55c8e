/*
 * Wraps the points header's root in a binding that carries no variables and no child views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_rewards_points_header. */
public class LoyaltyRewardsPointsHeaderBindingImpl extends LoyaltyRewardsPointsHeaderBinding {
    public LoyaltyRewardsPointsHeaderBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The root's plain tag is set to null before setRootTag links this binding to it.
        root.setTag(null);
        setRootTag(root);
    }
}
