package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_store_is_not_available_dialog: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyStoreIsNotAvailableDialogBinding extends RootOnlyBinding {
    protected LoyaltyStoreIsNotAvailableDialogBinding(Object component, View root) {
        super(component, root);
    }
}
