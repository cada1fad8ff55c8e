/*
 * Wraps an inflated status layout, a LinearLayoutCompat root holding two TextViews, in an object
 * whose final fields give direct access to those views. Both inflate overloads inflate the layout
 * resource and pass the root to bind. bind locates each child by id and calls the private
 * constructor only after every lookup succeeds; otherwise it throws a NullPointerException naming
 * the missing id. Callers then read the views through the public fields and getRoot.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutOrderAndRiderCurrentStatusRiderLibraryBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderSubStatus;

  @NonNull
  public static LayoutOrderAndRiderCurrentStatusRiderLibraryBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderAndRiderCurrentStatusRiderLibraryBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; the add happens below only when asked, and attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.layout_order_and_rider_current_status_rider_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  private LayoutOrderAndRiderCurrentStatusRiderLibraryBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderSubStatus) {
    this.rootView = rootView;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderSubStatus = tvOrderSubStatus;
  }

  @NonNull
  public static LayoutOrderAndRiderCurrentStatusRiderLibraryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderSubStatus;
      TextView tvOrderSubStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderSubStatus == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new LayoutOrderAndRiderCurrentStatusRiderLibraryBinding((LinearLayoutCompat) rootView,
          tvOrderStatus, tvOrderSubStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
