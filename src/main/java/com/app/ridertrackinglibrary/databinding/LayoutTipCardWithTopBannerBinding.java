/*
 * Binds the layout_tip_card_with_top_banner layout, whose root is a LinearLayoutCompat. No child
 * views are exposed, so bind only checks the root and wraps it, and getRoot returns that
 * container.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.app.ridertrackinglibrary.R;

public final class LayoutTipCardWithTopBannerBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  private LayoutTipCardWithTopBannerBinding(@NonNull LinearLayoutCompat rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipCardWithTopBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipCardWithTopBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned view is the layout root; addView below attaches
    // it only when attachToParent is true.
    View root = inflater.inflate(R.layout.layout_tip_card_with_top_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipCardWithTopBannerBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for child lookups, since this binding has none to perform.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a LinearLayoutCompat; a different root class throws ClassCastException
    // here.
    return new LayoutTipCardWithTopBannerBinding((LinearLayoutCompat) rootView);
  }
}
