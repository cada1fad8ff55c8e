/*
 * Binds the rider info card for an affiliated partner: a CardView root with call, chat and
 * location icons, rider name and status text views, and an included rider-rating layout wrapped in
 * its own binding. Both inflate methods route to bind, which checks the six children in order. It
 * turns the rating view into a nested binding as soon as that view is found. The holder is built
 * only after all checks pass; otherwise the ID of the first missing child becomes its resource
 * name in a NullPointerException.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * All fields are final and set once by the private constructor, so a holder always refers to the
 * views of a single inflated layout.
 */
public final class LayoutOrderRiderInfoAffiliatedPartnerBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView ivCallStore;

  public final AppCompatImageView ivChat;

  public final AppCompatImageView ivLocationIcon;

  /**
   * Nested binding for the included rating layout; that layout's own views are reached through it,
   * not directly from this class.
   */
  public final LayoutRiderRatingBinding riderRating;

  public final TextView tvRiderName;

  public final TextView tvRiderStatus;

  private LayoutOrderRiderInfoAffiliatedPartnerBinding(CardView rootView,
      AppCompatImageView ivCallStore, AppCompatImageView ivChat,
      AppCompatImageView ivLocationIcon, LayoutRiderRatingBinding riderRating,
      TextView tvRiderName, TextView tvRiderStatus) {
    this.rootView = rootView;
    this.ivCallStore = ivCallStore;
    this.ivChat = ivChat;
    this.ivLocationIcon = ivLocationIcon;
    this.riderRating = riderRating;
    this.tvRiderName = tvRiderName;
    this.tvRiderStatus = tvRiderStatus;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutOrderRiderInfoAffiliatedPartnerBinding inflate(
      LayoutInflater inflater) {
    // Passes a null parent with no attachment, so the returned root is standalone and has no
    // parent layout params.
    return inflate(inflater, null, false);
  }

  public static LayoutOrderRiderInfoAffiliatedPartnerBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated root; the root is added to parent on
    // the following lines only when requested.
    View root = inflater.inflate(R.layout.layout_order_rider_info_affiliated_partner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderRiderInfoAffiliatedPartnerBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ivCallStore;
      AppCompatImageView ivCallStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCallStore == null) {
        break missingId;
      }

      id = R.id.ivChat;
      AppCompatImageView ivChat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivLocationIcon;
      AppCompatImageView ivLocationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      // Unlike the image and text views, this child is kept as a plain View and wrapped by
      // LayoutRiderRatingBinding.bind. The constructor stores the resulting binding.
      id = R.id.riderRating;
      View riderRating = ViewBindings.findChildViewById(rootView, id);
      if (riderRating == null) {
        break missingId;
      }
      // This call sits between lookups, so if it throws, later children such as tvRiderName are
      // never looked up.
      LayoutRiderRatingBinding binding_riderRating = LayoutRiderRatingBinding.bind(riderRating);

      id = R.id.tvRiderName;
      TextView tvRiderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRiderName == null) {
        break missingId;
      }

      id = R.id.tvRiderStatus;
      TextView tvRiderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRiderStatus == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if rootView is not a CardView.
      return new LayoutOrderRiderInfoAffiliatedPartnerBinding((CardView) rootView, ivCallStore,
          ivChat, ivLocationIcon, binding_riderRating, tvRiderName, tvRiderStatus);
    }
    // For example, if every child except tvRiderStatus is present, id is R.id.tvRiderStatus here,
    // and the message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
