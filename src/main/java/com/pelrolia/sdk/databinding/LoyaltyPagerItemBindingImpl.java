/*
 * Binds one pager item's root. There are no variables or child views to expose.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_pager_item. */
public class LoyaltyPagerItemBindingImpl extends LoyaltyPagerItemBinding {
    public LoyaltyPagerItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared first, then setRootTag associates the binding with the page's
        // root.
        root.setTag(null);
        setRootTag(root);
    }
}
