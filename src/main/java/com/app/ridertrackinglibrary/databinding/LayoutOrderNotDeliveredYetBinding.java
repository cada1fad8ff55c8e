/*
 * Wraps the not-yet-delivered card layout, a CardView root with two image views and one TextView,
 * in a binding with final fields for each. Inflation through either inflate overload ends in bind,
 * which finds the three children in order and constructs the binding only when all are present.
 * Otherwise it throws a NullPointerException carrying the missing child's resource name.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutOrderNotDeliveredYetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivForwardArrow;

  @NonNull
  public final AppCompatImageView ivLocationIcon;

  @NonNull
  public final TextView tvOrderDelivered;

  @NonNull
  public static LayoutOrderNotDeliveredYetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderNotDeliveredYetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes layout params only; the add below requires a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_not_delivered_yet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private LayoutOrderNotDeliveredYetBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivForwardArrow, @NonNull AppCompatImageView ivLocationIcon,
      @NonNull TextView tvOrderDelivered) {
    this.rootView = rootView;
    this.ivForwardArrow = ivForwardArrow;
    this.ivLocationIcon = ivLocationIcon;
    this.tvOrderDelivered = tvOrderDelivered;
  }

  @NonNull
  public static LayoutOrderNotDeliveredYetBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // A null lookup breaks out with id unchanged; for example, a missing ivLocationIcon leaves id
    // as R.id.ivLocationIcon and tvOrderDelivered is never searched.
    missingId: {
      id = R.id.ivForwardArrow;
      AppCompatImageView ivForwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardArrow == null) {
        break missingId;
      }

      id = R.id.ivLocationIcon;
      AppCompatImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.tvOrderDelivered;
      TextView tvOrderDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelivered == null) {
        break missingId;
      }

      // The root must be a CardView for this cast to succeed.
      return new LayoutOrderNotDeliveredYetBinding((CardView) rootView, ivForwardArrow,
          ivLocationIcon, tvOrderDelivered);
    }
    // The name comes from the resources of rootView's context, looked up from the id left by the
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
