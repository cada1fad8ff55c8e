package com.pelrolia.sdk.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/** Data binding of loyalty_home_widget_point_view: it holds its root only (no variables, no bound views). */
public abstract class LoyaltyHomeWidgetPointViewBinding extends ViewDataBinding {
    protected LoyaltyHomeWidgetPointViewBinding(Object component, View root) {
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
