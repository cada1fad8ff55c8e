package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_home_voucher: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyHomeVoucherBinding extends RootOnlyBinding {
    protected LoyaltyHomeVoucherBinding(Object component, View root) {
        super(component, root);
    }
}
