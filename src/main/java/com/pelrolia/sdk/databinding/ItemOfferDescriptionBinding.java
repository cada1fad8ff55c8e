/*
 * Binds the item_offer_description layout, rooted at a LinearLayout, to typed fields for a
 * divider, an expand icon, a details container and two text views. inflate builds the view tree
 * and hands it to bind. bind resolves the five children in a fixed order and throws on the first
 * one that is missing, so a returned binding never holds a null field.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemOfferDescriptionBinding implements ViewBinding {
    /**
     * Holds the inflated root, which getRoot exposes with its concrete LinearLayout type.
     */
    private final LinearLayout rootView;
    
    public final View divider;
    public final AppCompatImageView expandIcon;
    public final LinearLayout llOfferDetails;
    public final AppCompatTextView titleTextView;
    public final AppCompatTextView tvLoyaltyTerms;

    public static ItemOfferDescriptionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates against root only to get layout params, then adds the view itself when asked. With
     * attachToRoot true, a null root fails at addView.
     */
    public static ItemOfferDescriptionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_offer_description, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    private ItemOfferDescriptionBinding(LinearLayout rootView, View divider, AppCompatImageView expandIcon, LinearLayout llOfferDetails, AppCompatTextView titleTextView, AppCompatTextView tvLoyaltyTerms) {
        this.rootView = rootView;
        this.divider = divider;
        this.expandIcon = expandIcon;
        this.llOfferDetails = llOfferDetails;
        this.titleTextView = titleTextView;
        this.tvLoyaltyTerms = tvLoyaltyTerms;
    }

    public static ItemOfferDescriptionBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        missingId: {
            id = R.id.divider;
            // Not cast, so any View subclass carrying the divider id is accepted.
            View divider = ViewBindings.findChildViewById(rootView, id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.expandIcon;
            AppCompatImageView expandIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (expandIcon == null) {
                break missingId;
            }

            id = R.id.ll_offer_details;
            LinearLayout llOfferDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (llOfferDetails == null) {
                break missingId;
            }

            id = R.id.titleTextView;
            AppCompatTextView titleTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (titleTextView == null) {
                break missingId;
            }

            id = R.id.tv_loyalty_terms;
            AppCompatTextView tvLoyaltyTerms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLoyaltyTerms == null) {
                break missingId;
            }

            // The root cast assumes the layout's top element is a LinearLayout. Binding a view of
            // another type throws ClassCastException here, and only after all five lookups have
            // succeeded.
            return new ItemOfferDescriptionBinding((LinearLayout) rootView, divider, expandIcon,
                    llOfferDetails, titleTextView, tvLoyaltyTerms);
        }
        // Reached only through a break. getResourceName turns the failing numeric id into a
        // readable name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
