package com.pelrolia.sdk.databinding;

import android.view.View;

/** Data binding of dialog_amr_loyalty_exchange: it holds its root only (no variables, no bound views). */
public abstract class DialogSolmeNoExchangeBinding extends RootOnlyBinding {
    protected DialogSolmeNoExchangeBinding(Object component, View root) {
        super(component, root);
    }
}
