package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_voucher_item: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyVoucherItemBinding extends RootOnlyBinding {
    protected LoyaltyVoucherItemBinding(Object component, View root) {
        super(component, root);
    }
}
