/*
 * Gives typed access to the item_order_tracking_delivery card. The card shows an order status icon
 * in its own container, status and sub-status texts, an info or warning text, a time box, a close
 * icon and an embedded rating bar. inflate builds the view tree, and bind resolves the nine
 * children by id in field order, throwing with the name of the first missing id. The rating bar is
 * not stored as a plain view: its view is found here and then wrapped by
 * LayoutNotificationCustomRatingBarBinding.bind, so its own children are reached through that
 * nested binding.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderTrackingDeliveryBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind requires the root to be a CardView because it casts to that type.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clOrderStatusIcon;

  @NonNull
  public final ConstraintLayout clTimeBox;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivOrderStatusIcon;

  /**
   * Holds a binding of the included rating bar layout rather than the view itself; its root is the
   * view with id llRatingBar.
   */
  @NonNull
  public final LayoutNotificationCustomRatingBarBinding llRatingBar;

  @NonNull
  public final TextView tvInfoOrWarning;

  @NonNull
  public final TextView tvOrderStatusSubText;

  @NonNull
  public final TextView tvOrderStatusText;

  @NonNull
  public final AppCompatTextView tvTimeBox;

  /**
   * Private, so every instance passes through bind's checks.
   */
  private ItemOrderTrackingDeliveryBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clOrderStatusIcon, @NonNull ConstraintLayout clTimeBox,
      @NonNull ImageView ivClose, @NonNull AppCompatImageView ivOrderStatusIcon,
      @NonNull LayoutNotificationCustomRatingBarBinding llRatingBar,
      @NonNull TextView tvInfoOrWarning, @NonNull TextView tvOrderStatusSubText,
      @NonNull TextView tvOrderStatusText, @NonNull AppCompatTextView tvTimeBox) {
    this.rootView = rootView;
    this.clOrderStatusIcon = clOrderStatusIcon;
    this.clTimeBox = clTimeBox;
    this.ivClose = ivClose;
    this.ivOrderStatusIcon = ivOrderStatusIcon;
    this.llRatingBar = llRatingBar;
    this.tvInfoOrWarning = tvInfoOrWarning;
    this.tvOrderStatusSubText = tvOrderStatusSubText;
    this.tvOrderStatusText = tvOrderStatusText;
    this.tvTimeBox = tvTimeBox;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTrackingDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTrackingDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so the returned root is the item card rather than the parent; the
    // parent, when given, only supplies layout params.
    View root = inflater.inflate(R.layout.item_order_tracking_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTrackingDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks to the code after this block with id left on the missing view, so the
    // exception names exactly that view. Any views already found are discarded.
    missingId: {
      id = R.id.clOrderStatusIcon;
      ConstraintLayout clOrderStatusIcon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOrderStatusIcon == null) {
        break missingId;
      }

      id = R.id.clTimeBox;
      ConstraintLayout clTimeBox = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clTimeBox == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivOrderStatusIcon;
      AppCompatImageView ivOrderStatusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatusIcon == null) {
        break missingId;
      }

      id = R.id.llRatingBar;
      // Looked up as a plain View and checked only for presence; its contents are handled by the
      // nested binding.
      View llRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (llRatingBar == null) {
        break missingId;
      }
      // Runs before the remaining text views are looked up, so any exception from the nested bind
      // is thrown before later views are checked.
      LayoutNotificationCustomRatingBarBinding binding_llRatingBar = LayoutNotificationCustomRatingBarBinding.bind(llRatingBar);

      id = R.id.tvInfoOrWarning;
      TextView tvInfoOrWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOrWarning == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusSubText;
      TextView tvOrderStatusSubText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusSubText == null) {
        break missingId;
      }

      id = R.id.tvOrderStatusText;
      TextView tvOrderStatusText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusText == null) {
        break missingId;
      }

      id = R.id.tvTimeBox;
      AppCompatTextView tvTimeBox = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBox == null) {
        break missingId;
      }

      return new ItemOrderTrackingDeliveryBinding((CardView) rootView, clOrderStatusIcon,
          clTimeBox, ivClose, ivOrderStatusIcon, binding_llRatingBar, tvInfoOrWarning,
          tvOrderStatusSubText, tvOrderStatusText, tvTimeBox);
    }
    // Converts the numeric id into its package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
