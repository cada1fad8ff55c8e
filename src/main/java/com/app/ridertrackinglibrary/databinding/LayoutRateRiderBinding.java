/*
 * Binds the layout_rate_rider layout and exposes its rating bar and two text views as fields.
 * inflate inflates the layout and passes the root to bind. bind looks up ratingbar, tvRateRider
 * and tvRatingGiven in that order and only then constructs the binding. The first id not found
 * ends in a NullPointerException that names it.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutRateRiderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RatingBar ratingbar;

  @NonNull
  public final TextView tvRateRider;

  @NonNull
  public final AppCompatTextView tvRatingGiven;

  private LayoutRateRiderBinding(@NonNull ConstraintLayout rootView, @NonNull RatingBar ratingbar,
      @NonNull TextView tvRateRider, @NonNull AppCompatTextView tvRatingGiven) {
    this.rootView = rootView;
    this.ratingbar = ratingbar;
    this.tvRateRider = tvRateRider;
    this.tvRatingGiven = tvRatingGiven;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRateRiderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRateRiderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout root, not the parent, which is what bind
    // expects to receive.
    View root = inflater.inflate(R.layout.layout_rate_rider, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRateRiderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup searches the root's descendants. A break skips the remaining lookups and
      // leaves id set to the view that was not found.
      id = R.id.ratingbar;
      RatingBar ratingbar = (RatingBar) ViewBindings.findChildViewById(rootView, id);
      if (ratingbar == null) {
        break missingId;
      }

      id = R.id.tvRateRider;
      TextView tvRateRider = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRateRider == null) {
        break missingId;
      }

      id = R.id.tvRatingGiven;
      // The cast requires the view with this id to be an AppCompatTextView or a subclass; a plain
      // TextView here would throw ClassCastException.
      AppCompatTextView tvRatingGiven = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRatingGiven == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout to match getRoot's return type; any other root class
      // fails this cast.
      return new LayoutRateRiderBinding((ConstraintLayout) rootView, ratingbar, tvRateRider,
          tvRatingGiven);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
