/*
 * Binds the layout's root only; the root's tag is cleared, then setRootTag records this binding on
 * the root.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_welcome_reward_popup. */
public class LoyaltyWelcomeRewardPopupBindingImpl extends LoyaltyWelcomeRewardPopupBinding {
    public LoyaltyWelcomeRewardPopupBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // Clearing first means the binding's mark is the root's only tag once setRootTag has run.
        root.setTag(null);
        setRootTag(root);
    }
}
