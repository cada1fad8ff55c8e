/*
 * Binds a layout with a LinearLayout root and two AppCompatTextView children that carry no bound
 * expressions. The public constructor lets mapBindings fill a three-slot array from the id table,
 * and the private one hands slots 1 and 2 to the superclass, clears the root's tag and calls
 * invalidateAll. Rebinding only clears the dirty flag, since there is nothing to evaluate.
 */
package com.pelrolia.sdk.databinding;

import android.view.View;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyHowItWorkItemStepsBindingImpl extends LoyaltyHowItWorkItemStepsBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is reserved for the
     * root, so the two ids take 1 and 2, giving the size 3 passed below.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tv_step, 1);
        sViewsWithIds.put(R.id.tv_step_details, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    public LoyaltyHowItWorkItemStepsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LoyaltyHowItWorkItemStepsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 marks the single pending rebind; hasPendingBindings reports true until
                // executeBindings sets the flags back to 0.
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
