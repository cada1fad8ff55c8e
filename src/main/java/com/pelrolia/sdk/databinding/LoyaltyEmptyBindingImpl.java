/*
 * Wraps the root of the empty-state layout in a binding with no variables or bound views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_empty. */
public class LoyaltyEmptyBindingImpl extends LoyaltyEmptyBinding {
    public LoyaltyEmptyBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared before setRootTag ties this binding to the root.
        root.setTag(null);
        setRootTag(root);
    }
}
