/*
 * Gives typed access to the item_order_tracking_non_delivery card. It holds a status icon in its
 * container, status and sub-status texts, an info or warning text, a kiosk badge text, a close
 * icon, a plain time box text and an embedded date-time layout. Unlike the delivery card it has no
 * rating bar, and unlike the future card it keeps both the time box text and the date-time layout.
 * inflate builds the tree and hands it to bind, which resolves the nine children in field order
 * and throws on the first missing id, so no returned binding holds a null field.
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

public final class ItemOrderTrackingNonDeliveryBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so the layout root must be a CardView.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ConstraintLayout clOrderStatusIcon;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final AppCompatImageView ivOrderStatusIcon;

  /**
   * A nested binding over the included date-time layout, not a view; its root carries the id
   * layoutTimeBox.
   */
  @NonNull
  public final LayoutDateTimeFutureOrderBinding layoutTimeBox;

  @NonNull
  public final TextView tvInfoOrWarning;

  @NonNull
  public final TextView tvKioskBadge;

  @NonNull
  public final TextView tvOrderStatusSubText;

  @NonNull
  public final TextView tvOrderStatusText;

  @NonNull
  public final AppCompatTextView tvTimeBox;

  /**
   * Private, so instances come only from bind after all lookups succeed.
   */
  private ItemOrderTrackingNonDeliveryBinding(@NonNull CardView rootView,
      @NonNull ConstraintLayout clOrderStatusIcon, @NonNull ImageView ivClose,
      @NonNull AppCompatImageView ivOrderStatusIcon,
      @NonNull LayoutDateTimeFutureOrderBinding layoutTimeBox, @NonNull TextView tvInfoOrWarning,
      @NonNull TextView tvKioskBadge, @NonNull TextView tvOrderStatusSubText,
      @NonNull TextView tvOrderStatusText, @NonNull AppCompatTextView tvTimeBox) {
    this.rootView = rootView;
    this.clOrderStatusIcon = clOrderStatusIcon;
    this.ivClose = ivClose;
    this.ivOrderStatusIcon = ivOrderStatusIcon;
    this.layoutTimeBox = layoutTimeBox;
    this.tvInfoOrWarning = tvInfoOrWarning;
    this.tvKioskBadge = tvKioskBadge;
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
  public static ItemOrderTrackingNonDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderTrackingNonDeliveryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching separately keeps the returned view the
    // item root that bind expects.
    View root = inflater.inflate(R.layout.item_order_tracking_non_delivery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderTrackingNonDeliveryBinding bind(@NonNull View rootView) {
    int id;
    // A null lookup breaks out with id still set to that view, and the exception then names it.
    // For example, if tvKioskBadge is absent, the message names tvKioskBadge even when the later
    // views exist.
    missingId: {
      id = R.id.clOrderStatusIcon;
      ConstraintLayout clOrderStatusIcon = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (clOrderStatusIcon == null) {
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

      id = R.id.layoutTimeBox;
      // Fetched as a plain View and checked only for presence; the nested bind below resolves its
      // children.
      View layoutTimeBox = ViewBindings.findChildViewById(rootView, id);
      if (layoutTimeBox == null) {
        break missingId;
      }
      // Runs before tvInfoOrWarning is looked up, so an exception from the nested bind surfaces
      // ahead of any later missing id.
      LayoutDateTimeFutureOrderBinding binding_layoutTimeBox = LayoutDateTimeFutureOrderBinding.bind(layoutTimeBox);

      id = R.id.tvInfoOrWarning;
      TextView tvInfoOrWarning = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvInfoOrWarning == null) {
        break missingId;
      }

      id = R.id.tvKioskBadge;
      TextView tvKioskBadge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvKioskBadge == null) {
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

      return new ItemOrderTrackingNonDeliveryBinding((CardView) rootView, clOrderStatusIcon, ivClose,
          ivOrderStatusIcon, binding_layoutTimeBox, tvInfoOrWarning, tvKioskBadge,
          tvOrderStatusSubText, tvOrderStatusText, tvTimeBox);
    }
    // getResourceName converts the id into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
