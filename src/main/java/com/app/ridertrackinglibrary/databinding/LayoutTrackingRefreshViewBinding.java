/*
 * Binds the layout_tracking_refresh_view layout, a LinearLayout with a top and a bottom message
 * text view. inflate inflates the layout and passes its root to bind. bind looks up
 * bottomMessageView first, then topMessageView, and constructs the binding only when both exist.
 * The first one missing is named in a NullPointerException.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutTrackingRefreshViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bottomMessageView;

  @NonNull
  public final TextView topMessageView;

  private LayoutTrackingRefreshViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bottomMessageView, @NonNull TextView topMessageView) {
    this.rootView = rootView;
    this.bottomMessageView = bottomMessageView;
    this.topMessageView = topMessageView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutTrackingRefreshViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutTrackingRefreshViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Returning the root instead of the parent depends on attachToRoot being false; attaching is
    // done afterwards by addView.
    View root = inflater.inflate(R.layout.layout_tracking_refresh_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutTrackingRefreshViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // bottomMessageView is checked before topMessageView, so if both are missing, only
      // bottomMessageView is reported.
      id = R.id.bottomMessageView;
      TextView bottomMessageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (bottomMessageView == null) {
        break missingId;
      }

      id = R.id.topMessageView;
      TextView topMessageView = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (topMessageView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout to match getRoot; another root class throws
      // ClassCastException.
      return new LayoutTrackingRefreshViewBinding((LinearLayout) rootView, bottomMessageView,
          topMessageView);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
