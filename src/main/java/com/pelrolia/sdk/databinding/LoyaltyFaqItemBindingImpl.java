/*
 * Wraps one FAQ row's root in a binding that holds nothing but that root view.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_faq_item. */
public class LoyaltyFaqItemBindingImpl extends LoyaltyFaqItemBinding {
    public LoyaltyFaqItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared first, and setRootTag then associates the binding with the
        // row's root.
        root.setTag(null);
        setRootTag(root);
    }
}
