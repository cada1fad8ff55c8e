/*
 * Binds the layout_tip_card_normal layout, whose whole content is one TextView. Because of this,
 * the binding holds no child fields, bind does no id lookups, and getRoot returns the TextView
 * itself.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.ridertrackinglibrary.R;

public final class LayoutTipCardNormalBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private LayoutTipCardNormalBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTipCardNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTipCardNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_tip_card_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTipCardNormalBinding bind(@NonNull View rootView) {
    // An explicit null check stands in for the id lookups that other bindings do, and throws with
    // the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view passed in is not a TextView.
    return new LayoutTipCardNormalBinding((TextView) rootView);
  }
}
