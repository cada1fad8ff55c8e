/*
 * Binds the layout_thank_rider_by_giving_tip layout, whose root is a LinearLayoutCompat holding
 * two text views. inflate inflates the layout and passes the root to bind. bind looks up
 * tvRiderName and then tvTipInstruction and constructs the binding only if both are present. A
 * missing view ends in a NullPointerException that names its id.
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

public final class LayoutThankRiderByGivingTipBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextView tvRiderName;

  @NonNull
  public final TextView tvTipInstruction;

  private LayoutThankRiderByGivingTipBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextView tvRiderName, @NonNull TextView tvTipInstruction) {
    this.rootView = rootView;
    this.tvRiderName = tvRiderName;
    this.tvTipInstruction = tvTipInstruction;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutThankRiderByGivingTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutThankRiderByGivingTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root itself; the parent, if any, is used only
    // for layout params until addView runs.
    View root = inflater.inflate(R.layout.layout_thank_rider_by_giving_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutThankRiderByGivingTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The labelled block below exits early on the first lookup that returns null, with id
      // holding that view's resource id.
      id = R.id.tvRiderName;
      TextView tvRiderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRiderName == null) {
        break missingId;
      }

      id = R.id.tvTipInstruction;
      TextView tvTipInstruction = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTipInstruction == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat to match getRoot's type; any other root class throws
      // ClassCastException here.
      return new LayoutThankRiderByGivingTipBinding((LinearLayoutCompat) rootView, tvRiderName,
          tvTipInstruction);
    }
    // Runs only after a break, turning the id left in id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
