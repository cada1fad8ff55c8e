/*
 * Wraps the home widget point view's root. The binding holds no variables and no references to
 * child views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_home_widget_point_view. */
public class LoyaltyHomeWidgetPointViewBindingImpl extends LoyaltyHomeWidgetPointViewBinding {
    public LoyaltyHomeWidgetPointViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The root's plain tag is reset to null before setRootTag registers this binding on it.
        root.setTag(null);
        setRootTag(root);
    }
}
