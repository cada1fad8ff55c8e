/*
 * Binds the layout's root and nothing else: the constructor clears the root's tag, then setRootTag
 * ties the root to this binding instance.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_welcome_no_points_received. */
public class LoyaltyWelcomeNoPointsReceivedBindingImpl extends LoyaltyWelcomeNoPointsReceivedBinding {
    public LoyaltyWelcomeNoPointsReceivedBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // This runs before setRootTag, so the binding's mark ends up as the root's only tag.
        root.setTag(null);
        setRootTag(root);
    }
}
