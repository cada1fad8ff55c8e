/*
 * Holds direct references to the views of the loyalty_no_item_added_cart_bottom_sheet layout,
 * whose root is a LinearLayout. inflate always inflates without attaching, optionally adds the
 * result to the parent itself, and then calls bind. bind looks up seventeen child views by id in a
 * fixed order inside a labelled block, and every lookup must succeed before the private
 * constructor runs. When any view is absent, control leaves the block with id still holding the
 * failed id, and the method throws using that id's resource name.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LoyaltyNoItemAddedCartBottomSheetBinding implements ViewBinding {
  /**
   * The layout's root view, returned by getRoot; the remaining fields reference its descendants.
   */
  private final LinearLayout rootView;

  public final AppCompatButton btnExploreMenu;

  public final ConstraintLayout clPrice;

  public final ConstraintLayout clProduct;

  public final ConstraintLayout constraintLayout;

  public final AppCompatImageView ivCross;

  public final AppCompatImageView ivProduct;

  public final AppCompatImageView ivProductImage;

  public final AppCompatImageView ivThreeLines;

  public final LinearLayout llDetails;

  public final ShimmerFrameLayout shimmer1;

  public final AppCompatTextView tvCongratsTitle;

  public final AppCompatTextView tvFaq;

  public final AppCompatTextView tvOffer;

  public final AppCompatTextView tvPrice;

  public final AppCompatTextView tvProductName;

  public final AppCompatTextView tvWhatNew;

  public final View view2;

  private LoyaltyNoItemAddedCartBottomSheetBinding(LinearLayout rootView,
      AppCompatButton btnExploreMenu, ConstraintLayout clPrice,
      ConstraintLayout clProduct, ConstraintLayout constraintLayout,
      AppCompatImageView ivCross, AppCompatImageView ivProduct,
      AppCompatImageView ivProductImage, AppCompatImageView ivThreeLines,
      LinearLayout llDetails, ShimmerFrameLayout shimmer1,
      AppCompatTextView tvCongratsTitle, AppCompatTextView tvFaq,
      AppCompatTextView tvOffer, AppCompatTextView tvPrice,
      AppCompatTextView tvProductName, AppCompatTextView tvWhatNew,
      View view2) {
    this.rootView = rootView;
    this.btnExploreMenu = btnExploreMenu;
    this.clPrice = clPrice;
    this.clProduct = clProduct;
    this.constraintLayout = constraintLayout;
    this.ivCross = ivCross;
    this.ivProduct = ivProduct;
    this.ivProductImage = ivProductImage;
    this.ivThreeLines = ivThreeLines;
    this.llDetails = llDetails;
    this.shimmer1 = shimmer1;
    this.tvCongratsTitle = tvCongratsTitle;
    this.tvFaq = tvFaq;
    this.tvOffer = tvOffer;
    this.tvPrice = tvPrice;
    this.tvProductName = tvProductName;
    this.tvWhatNew = tvWhatNew;
    this.view2 = view2;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LoyaltyNoItemAddedCartBottomSheetBinding inflate(LayoutInflater inflater) {
    // No parent means the root gets no layout parameters from a container and is not attached.
    return inflate(inflater, null, false);
  }

  public static LoyaltyNoItemAddedCartBottomSheetBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout's own root rather than
    // parent, so bind receives the LinearLayout it casts.
    View root = inflater.inflate(R.layout.loyalty_no_item_added_cart_bottom_sheet, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoyaltyNoItemAddedCartBottomSheetBinding bind(View rootView) {
    // Set before each lookup so that, on a miss, it names the view that was not found.
    int id;
    // Each break skips the constructor call at the end of the block and jumps to the error path
    // after it.
    missingId: {
      id = R.id.btn_explore_menu;
      // findChildViewById searches the views under rootView and returns null when no view has the
      // id; the cast assumes the layout declares this id on an AppCompatButton.
      AppCompatButton btnExploreMenu = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (btnExploreMenu == null) {
        break missingId;
      }

      id = R.id.cl_price;
      ConstraintLayout clPrice = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.cl_product;
      ConstraintLayout clProduct = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clProduct == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.iv_cross;
      AppCompatImageView ivCross = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCross == null) {
        break missingId;
      }

      id = R.id.iv_product;
      AppCompatImageView ivProduct = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProduct == null) {
        break missingId;
      }

      id = R.id.iv_product_image;
      AppCompatImageView ivProductImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivProductImage == null) {
        break missingId;
      }

      id = R.id.iv_three_lines;
      AppCompatImageView ivThreeLines = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivThreeLines == null) {
        break missingId;
      }

      id = R.id.ll_details;
      LinearLayout llDetails = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llDetails == null) {
        break missingId;
      }

      id = R.id.shimmer1;
      // A view of a different class under this id would throw ClassCastException here rather than
      // reaching the missing-id error.
      ShimmerFrameLayout shimmer1 = (ShimmerFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (shimmer1 == null) {
        break missingId;
      }

      id = R.id.tv_congrats_title;
      AppCompatTextView tvCongratsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCongratsTitle == null) {
        break missingId;
      }

      id = R.id.tv_faq;
      AppCompatTextView tvFaq = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFaq == null) {
        break missingId;
      }

      id = R.id.tv_offer;
      AppCompatTextView tvOffer = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOffer == null) {
        break missingId;
      }

      id = R.id.tv_price;
      AppCompatTextView tvPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.tv_product_name;
      AppCompatTextView tvProductName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvProductName == null) {
        break missingId;
      }

      id = R.id.tv_what_new;
      AppCompatTextView tvWhatNew = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWhatNew == null) {
        break missingId;
      }

      id = R.id.view2;
      // Kept as a plain View, so no cast can fail here.
      View view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups found a view; rootView itself must be a
      // LinearLayout or this cast throws.
      return new LoyaltyNoItemAddedCartBottomSheetBinding((LinearLayout) rootView, btnExploreMenu,
          clPrice, clProduct, constraintLayout, ivCross, ivProduct, ivProductImage, ivThreeLines,
          llDetails, shimmer1, tvCongratsTitle, tvFaq, tvOffer, tvPrice, tvProductName, tvWhatNew,
          view2);
    }
    // getResourceName gives a name of the form package:id/entry, so a missing tv_faq yields a name
    // ending in :id/tv_faq.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the name appended, so the caller sees which id the
    // layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
