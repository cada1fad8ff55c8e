/*
 * Binds the delivery-address card layout, whose CardView root contains a location icon and three
 * TextViews, to an object exposing those views as final fields. Inflation goes through one of two
 * inflate overloads into bind. bind looks up the four children in order and constructs the binding
 * only when every one is found. The first absent child ends the search and produces a
 * NullPointerException carrying its resource name.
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

public final class LayoutOrderDeliveryAddressCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivLocationIcon;

  @NonNull
  public final TextView tvDeliveringTo;

  @NonNull
  public final TextView tvDeliveringToValue;

  @NonNull
  public final TextView tvDeliveryAddress;

  @NonNull
  public static LayoutOrderDeliveryAddressCardBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDeliveryAddressCardBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching; parent is still used for layout params,
    // and a non-null parent is needed when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_delivery_address_card, parent, false);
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

  private LayoutOrderDeliveryAddressCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivLocationIcon, @NonNull TextView tvDeliveringTo,
      @NonNull TextView tvDeliveringToValue, @NonNull TextView tvDeliveryAddress) {
    this.rootView = rootView;
    this.ivLocationIcon = ivLocationIcon;
    this.tvDeliveringTo = tvDeliveringTo;
    this.tvDeliveringToValue = tvDeliveringToValue;
    this.tvDeliveryAddress = tvDeliveryAddress;
  }

  @NonNull
  public static LayoutOrderDeliveryAddressCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // If, say, tvDeliveringToValue is missing, id holds R.id.tvDeliveringToValue when the break
    // leaves the block, and tvDeliveryAddress is never looked up.
    missingId: {
      id = R.id.ivLocationIcon;
      AppCompatImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.tvDeliveringTo;
      TextView tvDeliveringTo = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveringTo == null) {
        break missingId;
      }

      id = R.id.tvDeliveringToValue;
      TextView tvDeliveringToValue = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveringToValue == null) {
        break missingId;
      }

      id = R.id.tvDeliveryAddress;
      TextView tvDeliveryAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryAddress == null) {
        break missingId;
      }

      // The root must be a CardView; a different root type makes this cast throw
      // ClassCastException.
      return new LayoutOrderDeliveryAddressCardBinding((CardView) rootView, ivLocationIcon,
          tvDeliveringTo, tvDeliveringToValue, tvDeliveryAddress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
