/*
 * Holds the views of the delivered-order screen: a ConstraintLayout root, a nested
 * ConstraintLayout, a CardView, two image views, a LottieAnimationView and three TextViews. The
 * layout is inflated by either inflate overload and handed to bind. bind checks the eight children
 * in a fixed order and builds the instance only if all are present. A missing child stops the
 * lookup at that point and is reported by resource name in a NullPointerException. The fields are
 * final, so the binding keeps referring to the views found at bind time.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.app.ridertrackinglibrary.R;

public final class LayoutOrderDeliveredSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clCenterLogo;

  @NonNull
  public final CardView cvHome;

  @NonNull
  public final AppCompatImageView ivBolt;

  @NonNull
  public final AppCompatImageView ivHome;

  @NonNull
  public final LottieAnimationView lottieAnimationView;

  @NonNull
  public final TextView tvOrderDelivered;

  @NonNull
  public final TextView tvOrderDeliveredSub;

  @NonNull
  public final TextView tvOrderDeliveryStatus;

  @NonNull
  public static LayoutOrderDeliveredSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is created detached, with no parent-derived
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderDeliveredSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params suited to parent;
    // the manual addView then attaches it only when attachToParent is true, which requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.layout_order_delivered_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  private LayoutOrderDeliveredSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clCenterLogo, @NonNull CardView cvHome,
      @NonNull AppCompatImageView ivBolt, @NonNull AppCompatImageView ivHome,
      @NonNull LottieAnimationView lottieAnimationView, @NonNull TextView tvOrderDelivered,
      @NonNull TextView tvOrderDeliveredSub, @NonNull TextView tvOrderDeliveryStatus) {
    this.rootView = rootView;
    this.clCenterLogo = clCenterLogo;
    this.cvHome = cvHome;
    this.ivBolt = ivBolt;
    this.ivHome = ivHome;
    this.lottieAnimationView = lottieAnimationView;
    this.tvOrderDelivered = tvOrderDelivered;
    this.tvOrderDeliveredSub = tvOrderDeliveredSub;
    this.tvOrderDeliveryStatus = tvOrderDeliveryStatus;
  }

  @NonNull
  public static LayoutOrderDeliveredSuccessBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup jump straight to the error path while id still
    // holds the id just tried; for example, if ivBolt is absent, id ends as R.id.ivBolt and the
    // checks for ivHome onward never run.
    missingId: {
      id = R.id.clCenterLogo;
      ConstraintLayout clCenterLogo = ViewBindings.findChildViewById(rootView, id);
      if (clCenterLogo == null) {
        break missingId;
      }

      id = R.id.cvHome;
      CardView cvHome = ViewBindings.findChildViewById(rootView, id);
      if (cvHome == null) {
        break missingId;
      }

      id = R.id.ivBolt;
      AppCompatImageView ivBolt = ViewBindings.findChildViewById(rootView, id);
      if (ivBolt == null) {
        break missingId;
      }

      id = R.id.ivHome;
      AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
      if (ivHome == null) {
        break missingId;
      }

      id = R.id.lottieAnimationView;
      LottieAnimationView lottieAnimationView = ViewBindings.findChildViewById(rootView, id);
      if (lottieAnimationView == null) {
        break missingId;
      }

      id = R.id.tvOrderDelivered;
      TextView tvOrderDelivered = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelivered == null) {
        break missingId;
      }

      id = R.id.tvOrderDeliveredSub;
      TextView tvOrderDeliveredSub = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeliveredSub == null) {
        break missingId;
      }

      id = R.id.tvOrderDeliveryStatus;
      TextView tvOrderDeliveryStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDeliveryStatus == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed; the root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new LayoutOrderDeliveredSuccessBinding((ConstraintLayout) rootView, clCenterLogo,
          cvHome, ivBolt, ivHome, lottieAnimationView, tvOrderDelivered, tvOrderDeliveredSub,
          tvOrderDeliveryStatus);
    }
    // getResourceName turns the numeric id back into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
