package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_home_widget_point_view: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyHomeWidgetPointViewBinding extends RootOnlyBinding {
    protected LoyaltyHomeWidgetPointViewBinding(Object component, View root) {
        super(component, root);
    }
}
