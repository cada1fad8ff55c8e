package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of loyalty_voucher_detail_popup: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyVoucherDetailPopupBinding extends RootOnlyBinding {
    protected LoyaltyVoucherDetailPopupBinding(Object component, View root) {
        super(component, root);
    }
}
