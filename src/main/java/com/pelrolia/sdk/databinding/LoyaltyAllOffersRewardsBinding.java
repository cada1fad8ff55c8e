/*
 * Binds the loyalty_all_offers_rewards screen layout, rooted at a CoordinatorLayout, to typed
 * fields. These cover its app bar, collapsing toolbar, toolbar row, back and logo images, scroll
 * view, container, offers list and three text views. Callers either inflate the layout or bind a
 * tree that is already inflated, then read the fields directly. bind resolves the eleven children
 * in declaration order and stops at the first absent id, throwing with its resource name, so a
 * returned binding has no null fields.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoyaltyAllOffersRewardsBinding implements ViewBinding {
    /**
     * Kept private. getRoot returns it typed as CoordinatorLayout, so callers get it without a
     * cast.
     */
    private final CoordinatorLayout rootView;
    
    public final AppBarLayout appbarLayout;
    public final CollapsingToolbarLayout collapsingToolbarLayout;
    public final AppCompatImageView ivBack;
    public final AppCompatImageView ivKfcClubLogo;
    public final LinearLayout llContainer;
    public final NestedScrollView nsScrollview;
    /**
     * The offers list. This class only finds it and sets no adapter or layout manager on it.
     */
    public final RecyclerView rvRewardsOffer;
    public final ConstraintLayout toolbar;
    public final AppCompatTextView tvAllOffer;
    public final AppCompatTextView tvShowingOffer;
    public final AppCompatTextView tvTitle;

    /**
     * Convenience overload with no parent, so the result is detached and not added anywhere.
     */
    public static LoyaltyAllOffersRewardsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static LoyaltyAllOffersRewardsBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Passing root lets the inflater derive layout params for that parent while attaching
        // stays false. The addView below does the attach, so root must not be null when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.loyalty_all_offers_rewards, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    private LoyaltyAllOffersRewardsBinding(CoordinatorLayout rootView, AppBarLayout appbarLayout, CollapsingToolbarLayout collapsingToolbarLayout, AppCompatImageView ivBack, AppCompatImageView ivKfcClubLogo, LinearLayout llContainer, NestedScrollView nsScrollview, RecyclerView rvRewardsOffer, ConstraintLayout toolbar, AppCompatTextView tvAllOffer, AppCompatTextView tvShowingOffer, AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.appbarLayout = appbarLayout;
        this.collapsingToolbarLayout = collapsingToolbarLayout;
        this.ivBack = ivBack;
        this.ivKfcClubLogo = ivKfcClubLogo;
        this.llContainer = llContainer;
        this.nsScrollview = nsScrollview;
        this.rvRewardsOffer = rvRewardsOffer;
        this.toolbar = toolbar;
        this.tvAllOffer = tvAllOffer;
        this.tvShowingOffer = tvShowingOffer;
        this.tvTitle = tvTitle;
    }

    /**
     * Every cast assumes the layout declares that exact widget type under each id. A type mismatch
     * throws ClassCastException rather than the missing-view error.
     */
    public static LoyaltyAllOffersRewardsBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // Lookups run in a fixed order, so when several ids are absent only the first in this
        // sequence is reported.
        missingId: {
            id = R.id.appbar_layout;
            AppBarLayout appbarLayout = (AppBarLayout) ViewBindings.findChildViewById(rootView, id);
            if (appbarLayout == null) {
                break missingId;
            }

            id = R.id.collapsing_toolbar_layout;
            CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) ViewBindings.findChildViewById(rootView, id);
            if (collapsingToolbarLayout == null) {
                break missingId;
            }

            id = R.id.iv_back;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_kfc_club_logo;
            AppCompatImageView ivKfcClubLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivKfcClubLogo == null) {
                break missingId;
            }

            id = R.id.ll_container;
            LinearLayout llContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ns_scrollview;
            NestedScrollView nsScrollview = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
            if (nsScrollview == null) {
                break missingId;
            }

            id = R.id.rv_rewards_offer;
            RecyclerView rvRewardsOffer = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (rvRewardsOffer == null) {
                break missingId;
            }

            // The toolbar id is expected on a ConstraintLayout, not on a toolbar widget class.
            id = R.id.toolbar;
            ConstraintLayout toolbar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_all_offer;
            AppCompatTextView tvAllOffer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvAllOffer == null) {
                break missingId;
            }

            id = R.id.tv_showing_offer;
            AppCompatTextView tvShowingOffer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvShowingOffer == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root cast runs only after all eleven lookups succeed. A root that is not a
            // CoordinatorLayout but has every child present still fails here.
            return new LoyaltyAllOffersRewardsBinding((CoordinatorLayout) rootView, appbarLayout,
                    collapsingToolbarLayout, ivBack, ivKfcClubLogo, llContainer, nsScrollview,
                    rvRewardsOffer, toolbar, tvAllOffer, tvShowingOffer, tvTitle);
        }
        // Example: if tv_showing_offer is absent, id was last set to R.id.tv_showing_offer and the
        // message names that id. The tv_title lookup after it never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
