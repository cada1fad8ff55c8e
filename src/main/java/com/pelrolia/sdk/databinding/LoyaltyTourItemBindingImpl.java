/*
 * Binds one tour item's root. There are no variables and no child view fields.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_tour_item. */
public class LoyaltyTourItemBindingImpl extends LoyaltyTourItemBinding {
    public LoyaltyTourItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is reset to null, then setRootTag records this binding on the item's root.
        root.setTag(null);
        setRootTag(root);
    }
}
