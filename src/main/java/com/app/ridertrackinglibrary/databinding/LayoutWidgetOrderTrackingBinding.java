/*
 * Binds the layout_widget_order_tracking layout, a LinearLayout that holds one RecyclerView.
 * inflate inflates the layout and passes its root to bind. bind requires orderTrackingRecyclerView
 * to be present before it constructs the binding, and throws a NullPointerException naming that id
 * otherwise.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutWidgetOrderTrackingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView orderTrackingRecyclerView;

  private LayoutWidgetOrderTrackingBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView orderTrackingRecyclerView) {
    this.rootView = rootView;
    this.orderTrackingRecyclerView = orderTrackingRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutWidgetOrderTrackingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutWidgetOrderTrackingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root; attaching to parent is done by hand when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_widget_order_tracking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutWidgetOrderTrackingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The only required lookup, so a break here always reports orderTrackingRecyclerView.
      id = R.id.orderTrackingRecyclerView;
      // A view with this id that is not a RecyclerView or subclass fails this cast with
      // ClassCastException.
      RecyclerView orderTrackingRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (orderTrackingRecyclerView == null) {
        break missingId;
      }

      return new LayoutWidgetOrderTrackingBinding((LinearLayout) rootView,
          orderTrackingRecyclerView);
    }
    // Reached only when the RecyclerView was not found; the message carries its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
