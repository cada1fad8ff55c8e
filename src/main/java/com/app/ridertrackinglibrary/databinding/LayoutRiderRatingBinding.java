/*
 * Binds the layout_rider_rating layout, exposing an image view and a rating text view as fields.
 * inflate inflates the layout and passes its root to bind. bind finds ivLocationIcon and then
 * tvRatingValue, and returns a new binding only when both exist. Otherwise it throws a
 * NullPointerException naming the id that was missing.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutRiderRatingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLocationIcon;

  @NonNull
  public final TextView tvRatingValue;

  private LayoutRiderRatingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLocationIcon, @NonNull TextView tvRatingValue) {
    this.rootView = rootView;
    this.ivLocationIcon = ivLocationIcon;
    this.tvRatingValue = tvRatingValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRiderRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRiderRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater returns the inflated root, and parent only supplies layout params;
    // attaching happens in the next step when requested.
    View root = inflater.inflate(R.layout.layout_rider_rating, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRiderRatingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If ivLocationIcon is missing, the break leaves id at this value, so tvRatingValue is never
      // checked and only this id is reported.
      id = R.id.ivLocationIcon;
      AppCompatImageView ivLocationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.tvRatingValue;
      TextView tvRatingValue = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingValue == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout whose root is another class fails here
      // with ClassCastException.
      return new LayoutRiderRatingBinding((ConstraintLayout) rootView, ivLocationIcon,
          tvRatingValue);
    }
    // Reached only through a break. The numeric id becomes a name such as package:id/tvRatingValue
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
