package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_welcome_no_points_received: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyWelcomeNoPointsReceivedBinding extends RootOnlyBinding {
    protected LoyaltyWelcomeNoPointsReceivedBinding(Object component, View root) {
        super(component, root);
    }
}
