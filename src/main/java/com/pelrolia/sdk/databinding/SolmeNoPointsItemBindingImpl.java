/*
 * Binds the layout's root only: the constructor clears the root's tag, then ties the root to this
 * binding.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/amr_loyalty_points_item. */
public class SolmeNoPointsItemBindingImpl extends SolmeNoPointsItemBinding {
    public SolmeNoPointsItemBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // Clearing first leaves the binding's mark, set next by setRootTag, as the root's only
        // tag.
        root.setTag(null);
        setRootTag(root);
    }
}
