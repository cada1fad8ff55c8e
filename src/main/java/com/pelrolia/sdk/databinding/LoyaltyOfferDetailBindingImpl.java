/*
 * Builds the binding for the offer detail screen. The public constructor gathers nine slots with
 * mapBindings. The private constructor casts eight of them to the parent's field types. The banner
 * slot is a raw view, which ItemAllRewardsOfferBinding.bind turns into its own binding. The layout
 * declares no variables, so every callback below is empty or returns false.
 */
package com.pelrolia.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.R;

/** Binds loyalty_offer_detail; the included banner row is bound by its own view binding. */
public class LoyaltyOfferDetailBindingImpl extends LoyaltyOfferDetailBinding {
    /**
     * Maps the eight child ids to slots 1 through 8. Slot 0 belongs to the root and is not copied
     * into any field here.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.bt_select, 1);
        sViewsWithIds.put(R.id.iv_back, 2);
        sViewsWithIds.put(R.id.ll_banner, 3);
        sViewsWithIds.put(R.id.order_msg, 4);
        sViewsWithIds.put(R.id.rv, 5);
        sViewsWithIds.put(R.id.rv_orders, 6);
        sViewsWithIds.put(R.id.scroll_view, 7);
        sViewsWithIds.put(R.id.woohoo_msg, 8);
    }

    public LoyaltyOfferDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots are the root plus the eight ids. There is no include table, so the banner is
        // located by its id alone.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private LoyaltyOfferDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // bindings[3] is bound by ItemAllRewardsOfferBinding.bind rather than cast directly, which
        // gives the banner a typed binding of its own. The other slots are cast in the parent
        // constructor's parameter order.
        super(bindingComponent, root, 0, (AppCompatButton) bindings[1], (AppCompatImageView) bindings[2],
                ItemAllRewardsOfferBinding.bind((View) bindings[3]), (AppCompatTextView) bindings[4],
                (RecyclerView) bindings[5], (RecyclerView) bindings[6], (NestedScrollView) bindings[7],
                (AppCompatTextView) bindings[8]);
        // The root is not one of the mapped fields, so its plain tag is cleared directly before
        // setRootTag records this binding.
        root.setTag(null);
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
