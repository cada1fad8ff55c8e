package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_tour_dialog: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyTourDialogBinding extends RootOnlyBinding {
    protected LoyaltyTourDialogBinding(Object component, View root) {
        super(component, root);
    }
}
