package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** The base of the loyalty data bindings that hold their root only (no variables, no bound views). */
public abstract class RootOnlyBinding extends ViewDataBinding {
    protected RootOnlyBinding(Object component, View root) {
        super(component, root, 0);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
