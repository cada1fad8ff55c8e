/*
 * Builds the binding for the cart's potential-points view. The public constructor calls
 * mapBindings to gather seven view slots from the inflated tree. The private constructor casts
 * each slot to its widget type and hands them to the parent's fields. The layout declares no
 * variables or observable fields, so every binding callback is empty or returns false. Nothing is
 * re-bound after construction.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

import com.pelrolia.sdk.R;

/** Binds loyalty_cart_potential_points_view: root clPointView (slot 0) and its six views. */
public class LoyaltyCartPotentialPointsViewBindingImpl extends LoyaltyCartPotentialPointsViewBinding {
    /**
     * Maps each child view id to its slot in the bindings array. Slot 0 is kept for clPointView,
     * the root ConstraintLayout, so these ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_earning_info, 1);
        sViewsWithIds.put(R.id.iv_warning, 2);
        sViewsWithIds.put(R.id.tv_msg, 3);
        sViewsWithIds.put(R.id.tv_msg2, 4);
        sViewsWithIds.put(R.id.tv_msg3, 5);
        sViewsWithIds.put(R.id.tv_point, 6);
    }

    public LoyaltyCartPotentialPointsViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Seven slots are the root at 0 plus the six ids above. The null argument is the include
        // table: this layout has no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private LoyaltyCartPotentialPointsViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot indices must follow the parent constructor's parameter order. A wrong index either
        // throws ClassCastException at inflation or quietly swaps two views of the same type, such
        // as two of the text views.
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[0], (AppCompatImageView) bindings[1],
                (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[4],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6]);
        // clPointView is bindings[0], the root, so clearing its tag here clears the root's tag
        // before setRootTag registers the binding.
        clPointView.setTag(null);
        setRootTag(root);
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
