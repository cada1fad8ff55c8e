/*
 * Binds the views of the bottom_sheet_call_delivery_rider layout into typed final fields, so
 * callers reach the call button, close icon, both texts and the nested tag layout without
 * searching by id. Either inflate overload inflates the layout and passes its root to bind. bind
 * looks up each required child in a fixed order and builds an instance only when every one is
 * found. The first child not found ends bind with a NullPointerException naming that view's
 * resource, so a constructed instance never holds a null field.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class BottomSheetCallDeliveryRiderBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatButton btnCallRider;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * Holds a binding of the nested layout rather than a bare View, so that layout's children are
   * reached through it.
   */
  @NonNull
  public final LayoutKfcTagRiderLibraryBinding layoutKfcTag;

  @NonNull
  public final LinearLayoutCompat llParent;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvRiderName;

  private BottomSheetCallDeliveryRiderBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatButton btnCallRider, @NonNull AppCompatImageView ivClose,
      @NonNull LayoutKfcTagRiderLibraryBinding layoutKfcTag,
      @NonNull LinearLayoutCompat llParent, @NonNull TextView tvDescription,
      @NonNull TextView tvRiderName) {
    this.rootView = rootView;
    this.btnCallRider = btnCallRider;
    this.ivClose = ivClose;
    this.layoutKfcTag = layoutKfcTag;
    this.llParent = llParent;
    this.tvDescription = tvDescription;
    this.tvRiderName = tvRiderName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCallDeliveryRiderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not turned into layout parameters until
    // the caller adds the root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCallDeliveryRiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached so parent only lends layout parameters. Attaching happens by hand
    // below, and a null parent with attachToParent true fails there.
    View root = inflater.inflate(R.layout.bottom_sheet_call_delivery_rider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCallDeliveryRiderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCallRider;
      // id is set before each lookup, so a break leaves it naming the view that was not found. For
      // example, if btnCallRider is found but ivClose is not, id still holds R.id.ivClose and no
      // later view is looked up.
      AppCompatButton btnCallRider = ViewBindings.findChildViewById(rootView, id);
      if (btnCallRider == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutKfcTag;
      View layoutKfcTag = ViewBindings.findChildViewById(rootView, id);
      if (layoutKfcTag == null) {
        break missingId;
      }
      // Wraps the found root of the nested layout in its own binding before the remaining lookups
      // run.
      LayoutKfcTagRiderLibraryBinding binding_layoutKfcTag = LayoutKfcTagRiderLibraryBinding.bind(layoutKfcTag);

      id = R.id.llParent;
      LinearLayoutCompat llParent = ViewBindings.findChildViewById(rootView, id);
      if (llParent == null) {
        break missingId;
      }

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvRiderName;
      TextView tvRiderName = ViewBindings.findChildViewById(rootView, id);
      if (tvRiderName == null) {
        break missingId;
      }

      // The root is cast only after every child is found. A root that is not a LinearLayoutCompat
      // throws ClassCastException here.
      return new BottomSheetCallDeliveryRiderBinding((LinearLayoutCompat) rootView, btnCallRider,
          ivClose, binding_layoutKfcTag, llParent, tvDescription, tvRiderName);
    }
    // Reached only through a break. getResourceName turns the stored id into its full resource
    // name, so the message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
