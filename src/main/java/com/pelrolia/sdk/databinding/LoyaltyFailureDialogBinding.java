package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_failure_dialog: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyFailureDialogBinding extends RootOnlyBinding {
    protected LoyaltyFailureDialogBinding(Object component, View root) {
        super(component, root);
    }
}
