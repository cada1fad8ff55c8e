/*
 * Wraps the tour dialog's root in a binding that holds only that root view.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/loyalty_tour_dialog. */
public class LoyaltyTourDialogBindingImpl extends LoyaltyTourDialogBinding {
    public LoyaltyTourDialogBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared first, then setRootTag attaches this binding to the root.
        root.setTag(null);
        setRootTag(root);
    }
}
