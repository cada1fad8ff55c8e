/*
 * Wraps the root ConstraintLayout of the activity_main_rider_sdk layout and returns it from
 * getRoot. Both inflate overloads end in bind, which checks only for null and casts the root, so
 * no child views are looked up or held.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBinding;

public final class ActivityMainRiderSdkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public static ActivityMainRiderSdkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainRiderSdkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so parent only supplies layout parameters. The attach step below
    // needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_main_rider_sdk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainRiderSdkBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new ActivityMainRiderSdkBinding((ConstraintLayout) rootView);
  }

  private ActivityMainRiderSdkBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
