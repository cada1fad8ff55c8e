package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_welcome_reward_popup: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyWelcomeRewardPopupBinding extends RootOnlyBinding {
    protected LoyaltyWelcomeRewardPopupBinding(Object component, View root) {
        super(component, root);
    }
}
