package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_voucher_empty_item: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyVoucherEmptyItemBinding extends RootOnlyBinding {
    protected LoyaltyVoucherEmptyItemBinding(Object component, View root) {
        super(component, root);
    }
}
