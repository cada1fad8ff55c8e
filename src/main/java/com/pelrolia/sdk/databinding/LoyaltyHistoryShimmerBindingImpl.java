/*
 * Binds only the root of the history shimmer placeholder. The layout has no variables and no child
 * fields.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_history_shimmer. */
public class LoyaltyHistoryShimmerBindingImpl extends LoyaltyHistoryShimmerBinding {
    public LoyaltyHistoryShimmerBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is dropped before setRootTag links this binding to the placeholder's root.
        root.setTag(null);
        setRootTag(root);
    }
}
