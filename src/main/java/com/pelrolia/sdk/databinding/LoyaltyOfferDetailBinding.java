/*
 * Declares the binding for the offer detail screen. Its fields cover the select button, the back
 * icon, two message texts, two RecyclerViews and the scroll container. The banner is an included
 * row and is exposed as its own ItemAllRewardsOfferBinding rather than as a plain view. A subclass
 * fills every field once, in the constructor.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.R;

/** Data binding of loyalty_offer_detail: the offer's banner (an included row), texts, lists and action. */
public abstract class LoyaltyOfferDetailBinding extends ViewDataBinding {
    public final AppCompatButton btSelect;
    public final AppCompatImageView ivBack;
    /**
     * Holds a nested binding, so callers reach the banner's views through llBanner's own fields.
     */
    public final ItemAllRewardsOfferBinding llBanner;
    public final AppCompatTextView orderMsg;
    public final RecyclerView rv;
    public final RecyclerView rvOrders;
    public final NestedScrollView scrollView;
    public final AppCompatTextView woohooMsg;

    /**
     * Parameter order is the contract the subclass follows when it casts its slots. Reordering the
     * parameters here means changing the casts there as well.
     */
    protected LoyaltyOfferDetailBinding(Object component, View root, int localFieldCount, AppCompatButton btSelect,
                                        AppCompatImageView ivBack, ItemAllRewardsOfferBinding llBanner,
                                        AppCompatTextView orderMsg, RecyclerView rv, RecyclerView rvOrders,
                                        NestedScrollView scrollView, AppCompatTextView woohooMsg) {
        super(component, root, localFieldCount);
        this.btSelect = btSelect;
        this.ivBack = ivBack;
        this.llBanner = llBanner;
        this.orderMsg = orderMsg;
        this.rv = rv;
        this.rvOrders = rvOrders;
        this.scrollView = scrollView;
        this.woohooMsg = woohooMsg;
    }

    /**
     * Inflates with a null parent and without attaching to it. The caller must add the returned
     * root to a container itself.
     */
    public static LoyaltyOfferDetailBinding inflate(LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.loyalty_offer_detail, null, false);
    }
}
