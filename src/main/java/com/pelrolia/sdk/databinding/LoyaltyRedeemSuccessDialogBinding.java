package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_redeem_success_dialog: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyRedeemSuccessDialogBinding extends RootOnlyBinding {
    protected LoyaltyRedeemSuccessDialogBinding(Object component, View root) {
        super(component, root);
    }
}
