/*
 * Concrete binding for the loyalty_banner_pager layout with no variables or observed fields. It
 * locates the four views once at construction and tracks only a dirty flag. invalidateAll marks
 * the binding dirty and requests a rebind, and executeBindings just clears the flag because there
 * is nothing to evaluate.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.pelrolia.sdk.R;

import androidx.databinding.DataBindingComponent;

public class LoyaltyBannerPagerBindingImpl extends LoyaltyBannerPagerBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each child id to its slot in the bindings array. Slot 0 is left for the root
     * LinearLayout, which is why mapBindings is given a size of 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_placeholder, 1);
        sViewsWithIds.put(R.id.viewpager, 2);
        sViewsWithIds.put(R.id.indicator, 3);
    }

    /**
     * Starts non-zero, so hasPendingBindings reports true until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    public LoyaltyBannerPagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoyaltyBannerPagerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.pelrolia.sdk.presentation.pelrolia_home.cicleindicator.CircleIndicator) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[0]
            , (androidx.viewpager.widget.ViewPager) bindings[2]
            );
        // Clears the root's own tag before setRootTag stores the binding on it.
        this.llContainer.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Accepts every variableId and returns true, even though nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
