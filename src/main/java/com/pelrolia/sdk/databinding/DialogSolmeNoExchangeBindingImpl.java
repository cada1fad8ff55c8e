/*
 * Wraps an inflated dialog root in a binding that carries no variables and no child views.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/** Binds the root of layout/dialog_amr_loyalty_exchange. */
public class DialogSolmeNoExchangeBindingImpl extends DialogSolmeNoExchangeBinding {
    public DialogSolmeNoExchangeBindingImpl(DataBindingComponent component, View root) {
        super(component, root);
        // The plain tag is cleared first, then setRootTag links this binding to the root view.
        root.setTag(null);
        setRootTag(root);
    }
}
