package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of amr_loyalty_points_item: it holds its root only (no variables, no bound views). */
public abstract class SolmeNoPointsItemBinding extends RootOnlyBinding {
    protected SolmeNoPointsItemBinding(Object component, View root) {
        super(component, root);
    }
}
