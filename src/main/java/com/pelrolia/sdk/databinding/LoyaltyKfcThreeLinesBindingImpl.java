/*
 * Fills in the three-lines binding for a layout whose root is a ConstraintLayout. mapBindings
 * walks the inflated tree into a three-element array, where index 0 is the root and indices 1 and
 * 2 come from the id table; the private constructor passes those two to the superclass, clears the
 * root tag, records the binding on the root and schedules a rebind. No variables or observed
 * fields exist, so binding work reduces to resetting the dirty flag.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyKfcThreeLinesBindingImpl extends LoyaltyKfcThreeLinesBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.v_middle_box, 1);
        sViewsWithIds.put(R.id.view_box, 2);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LoyaltyKfcThreeLinesBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoyaltyKfcThreeLinesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.view.View) bindings[1]
            , (android.view.View) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Value 1 is the only flag used; it stays set until executeBindings runs.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts any variable id and stores nothing, since this binding keeps no variable fields.
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
