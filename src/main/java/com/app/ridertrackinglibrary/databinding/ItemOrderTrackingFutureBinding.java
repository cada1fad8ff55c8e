/*
 * Gives typed access to the item_order_tracking_future card: a status icon, status and sub-status
 * texts, an info or warning text, and two embedded layouts, a date-time box and a rating bar.
 * inflate builds the tree and calls bind, which finds each child by id in field order. Each of the
 * two embedded views is passed to its own binding's bind and kept as a nested binding. The first
 * missing id stops the lookup and is reported by name in a NullPointerException.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemOrderTrackingFutureBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivOrderStatusIcon;

  /**
   * Nested binding for the included date-time layout, whose root view has the id layoutTimeBox.
   */
  @NonNull
  public final LayoutDateTimeFutureOrderBinding layoutTimeBox;

  @NonNull
  public final LayoutNotificationCustomRatingBarBinding llRatingBar;

  @NonNull
  public final TextView tvInfoOrWarning;

  @NonNull
  public final TextView tvOrderStatusSubText;

  @NonNull
  public final TextView tvOrderStatusText;

  private ItemOrderTrackingFutureBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivOrderStatusIcon,
      @NonNull LayoutDateTimeFutureOrderBinding layoutTimeBox,
      @NonNull LayoutNotificationCustomRatingBarBinding llRatingBar,
      @NonNull TextView tvInfoOrWarning, @NonNull TextView tvOrderStatusSubText,
      @NonNull TextView tvOrderStatusText) {
    this.rootView = rootView;
    this.ivOrderStatusIcon = ivOrderStatusIcon;
    this.layoutTimeBox = layoutTimeBox;
    this.llRatingBar = llRatingBar;
    this.tvInfoOrWarning = tvInfoOrWarning;
    this.tvOrderStatusSubText = tvOrderStatusSubText;
    this.tvOrderStatusText = tvOrderStatusText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderTrackingFutureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTrackingFutureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the item root, not the parent; the parent only lends
    // layout params.
    View root = inflater.inflate(R.layout.item_order_tracking_future, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTrackingFutureBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup that returns null breaks here to the throw with id still set. For example, if
    // layoutTimeBox is present but llRatingBar is not, the message names llRatingBar.
    missingId: {
      id = R.id.ivOrderStatusIcon;
      AppCompatImageView ivOrderStatusIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatusIcon == null) {
        break missingId;
      }

      id = R.id.layoutTimeBox;
      View layoutTimeBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBox == null) {
        break missingId;
      }
      // Wrapped immediately after its view is found, so the nested binding's own work runs before
      // the rating bar is looked up.
      LayoutDateTimeFutureOrderBinding binding_layoutTimeBox = LayoutDateTimeFutureOrderBinding.bind(layoutTimeBox);

      id = R.id.llRatingBar;
      View llRatingBar = ViewBindings.findChildViewById(rootView, id);
      if (llRatingBar == null) {
        break missingId;
      }
      // Same pattern as the time box: presence is checked here, and the nested binding resolves
      // the children.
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

      return new ItemOrderTrackingFutureBinding((CardView) rootView, ivOrderStatusIcon,
          binding_layoutTimeBox, binding_llRatingBar, tvInfoOrWarning, tvOrderStatusSubText,
          tvOrderStatusText);
    }
    // getResourceName yields the id's package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
