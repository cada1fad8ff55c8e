/*
 * Wraps the point view's root in a binding with no variables and no child fields.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_point_view. */
public class LoyaltyPointViewBindingImpl extends LoyaltyPointViewBinding {
    public LoyaltyPointViewBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is reset before setRootTag records this binding against the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
