/*
 * Binds the views of the item_all_rewards_offer layout, whose root is a ConstraintLayout, to typed
 * final fields. Both inflate overloads end in bind, which looks up each required child by id,
 * casts it, and throws if any one is absent, so a returned instance has every field non-null. The
 * offer field is not looked up: it is the root view itself, so offer and getRoot() return the same
 * object.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemAllRewardsOfferBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    
    public final CardView card;
    public final ConstraintLayout offer;
    public final AppCompatImageView offerImage;
    public final ConstraintLayout offerLl;
    public final AppCompatTextView tvOfferMessage;
    public final AppCompatTextView tvValidDate;
    public final AppCompatTextView tvViewMore;

    public static ItemAllRewardsOfferBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent, so the view is detached and takes its layout params from the
        // layout alone.
        return inflate(inflater, null, false);
    }

    public static ItemAllRewardsOfferBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The parent is passed so the inflater can build layout params that suit it, but attaching
        // is left false and done by addView below. Because of that, root must be non-null when
        // attachToRoot is true.
        View view = inflater.inflate(R.layout.item_all_rewards_offer, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemAllRewardsOfferBinding(ConstraintLayout rootView, CardView card, ConstraintLayout offer, AppCompatImageView offerImage, ConstraintLayout offerLl, AppCompatTextView tvOfferMessage, AppCompatTextView tvValidDate, AppCompatTextView tvViewMore) {
        this.rootView = rootView;
        this.card = card;
        this.offer = offer;
        this.offerImage = offerImage;
        this.offerLl = offerLl;
        this.tvOfferMessage = tvOfferMessage;
        this.tvValidDate = tvValidDate;
        this.tvViewMore = tvViewMore;
    }

    /**
     * Casts rootView to ConstraintLayout, so a root of another type throws ClassCastException.
     * Each child cast likewise assumes the layout declares that exact widget type under the id.
     */
    public static ItemAllRewardsOfferBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // Each break leaves the block with id still holding the lookup that failed. That skips the
        // return and reaches the throw below.
        missingId: {
            id = R.id.card;
            CardView card = (CardView) ViewBindings.findChildViewById(rootView, id);
            if (card == null) {
                break missingId;
            }
            ConstraintLayout offer = (ConstraintLayout) rootView;

            id = R.id.offer_image;
            AppCompatImageView offerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (offerImage == null) {
                break missingId;
            }

            id = R.id.offer_ll;
            ConstraintLayout offerLl = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (offerLl == null) {
                break missingId;
            }

            id = R.id.tv_offer_message;
            AppCompatTextView tvOfferMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvOfferMessage == null) {
                break missingId;
            }

            id = R.id.tv_valid_date;
            AppCompatTextView tvValidDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvValidDate == null) {
                break missingId;
            }

            id = R.id.tv_view_more;
            AppCompatTextView tvViewMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (tvViewMore == null) {
                break missingId;
            }

            return new ItemAllRewardsOfferBinding((ConstraintLayout) rootView, card, offer, offerImage,
                    offerLl, tvOfferMessage, tvValidDate, tvViewMore);
        }
        // Example: if tv_valid_date is absent, id holds R.id.tv_valid_date and the message ends
        // with its full resource name, such as package:id/tv_valid_date. The later tv_view_more
        // lookup never runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
