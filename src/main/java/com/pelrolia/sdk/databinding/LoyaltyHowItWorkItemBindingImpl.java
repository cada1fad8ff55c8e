/*
 * Wraps one how-it-works item's root in a binding that carries no variables or child views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_how_it_work_item. */
public class LoyaltyHowItWorkItemBindingImpl extends LoyaltyHowItWorkItemBinding {
    public LoyaltyHowItWorkItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is reset first, then setRootTag links the binding to the item's root.
        root.setTag(null);
        setRootTag(root);
    }
}
