/*
 * Binds the layout_tracking_error_info layout, exposing an icon and an error text view under a
 * LinearLayout root. inflate inflates the layout and passes its root to bind. bind finds ivIcon
 * and then tvError and builds the binding only when both are found. Otherwise it throws a
 * NullPointerException with the missing view's resource name.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutTrackingErrorInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivIcon;

  @NonNull
  public final AppCompatTextView tvError;

  private LayoutTrackingErrorInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatImageView ivIcon, @NonNull AppCompatTextView tvError) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvError = tvError;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackingErrorInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackingErrorInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root rather than the parent, so bind
    // receives the view that holds ivIcon and tvError.
    View root = inflater.inflate(R.layout.layout_tracking_error_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackingErrorInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each failed lookup breaks with id still set, so the message after the block names the
      // first view not found.
      id = R.id.ivIcon;
      AppCompatImageView ivIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvError;
      // The cast requires an AppCompatTextView or subclass; a plain TextView with this id would
      // throw ClassCastException.
      AppCompatTextView tvError = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (tvError == null) {
        break missingId;
      }

      return new LayoutTrackingErrorInfoBinding((LinearLayout) rootView, ivIcon, tvError);
    }
    // Reached only through a break; getResourceName gives a name such as package:id/tvError for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
