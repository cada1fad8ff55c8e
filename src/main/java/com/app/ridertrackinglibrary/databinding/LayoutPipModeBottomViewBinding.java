/*
 * Wraps the layout_pip_mode_bottom_view layout in an object whose fields are typed references to
 * its views, so callers don't repeat lookups. Either inflate method inflates the layout and hands
 * its root to bind. bind finds each required child by id, binds the nested included layout through
 * that layout's own binding class, and only then calls the private constructor. If a child is not
 * found, bind throws a NullPointerException that names the first missing id.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutPipModeBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the same object as rootView, because bind casts the root itself instead of looking up
   * a child, so both references point to one view.
   */
  @NonNull
  public final ConstraintLayout clParent;

  /**
   * Binding for the nested included layout, built by that class's own bind, so its children are
   * reached through this object's fields.
   */
  @NonNull
  public final LayoutKfcTagRiderLibraryBinding layoutKfcTagRiderLibrary;

  @NonNull
  public final LinearLayout llArrivalTime;

  @NonNull
  public final View tvDivider;

  @NonNull
  public final TextView tvOrderArrivalTime;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusLabel;

  private LayoutPipModeBottomViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clParent,
      @NonNull LayoutKfcTagRiderLibraryBinding layoutKfcTagRiderLibrary,
      @NonNull LinearLayout llArrivalTime, @NonNull View tvDivider,
      @NonNull TextView tvOrderArrivalTime, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusLabel) {
    this.rootView = rootView;
    this.clParent = clParent;
    this.layoutKfcTagRiderLibrary = layoutKfcTagRiderLibrary;
    this.llArrivalTime = llArrivalTime;
    this.tvDivider = tvDivider;
    this.tvOrderArrivalTime = tvOrderArrivalTime;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusLabel = tvOrderStatusLabel;
  }

  /**
   * Returns the top-level ConstraintLayout, which is the view to add to a hierarchy or set as
   * content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout_width and layout_height from the XML are not
   * resolved against any container.
   */
  @NonNull
  public static LayoutPipModeBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPipModeBottomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed to false so the inflater returns the layout root itself and uses
    // parent only to build layout params; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.layout_pip_mode_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPipModeBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // In this labelled block, each failed lookup breaks out with id still holding the resource id
    // that was missing, so the code after the block can report it. On success, bind returns from
    // inside the block.
    missingId: {
      ConstraintLayout clParent = (ConstraintLayout) rootView;
      id = R.id.layoutKfcTagRiderLibrary;
      // Lookups search the root's descendants in a fixed order and stop at the first missing view,
      // so only one id is reported even if several are absent. A view found with the wrong class
      // fails at its cast with ClassCastException instead.
      View layoutKfcTagRiderLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layoutKfcTagRiderLibrary == null) {
        break missingId;
      }
      // Delegates to the nested binding's bind, which can throw on its own if that layout's
      // required children are missing.
      LayoutKfcTagRiderLibraryBinding binding_layoutKfcTagRiderLibrary = LayoutKfcTagRiderLibraryBinding.bind(layoutKfcTagRiderLibrary);
      id = R.id.llArrivalTime;
      LinearLayout llArrivalTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llArrivalTime == null) {
        break missingId;
      }
      id = R.id.tvDivider;
      View tvDivider = ViewBindings.findChildViewById(rootView, id);
      if (tvDivider == null) {
        break missingId;
      }
      id = R.id.tvOrderArrivalTime;
      TextView tvOrderArrivalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderArrivalTime == null) {
        break missingId;
      }
      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }
      id = R.id.tvOrderStatusLabel;
      TextView tvOrderStatusLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatusLabel == null) {
        break missingId;
      }

      return new LayoutPipModeBottomViewBinding((ConstraintLayout) rootView, clParent,
          binding_layoutKfcTagRiderLibrary, llArrivalTime, tvDivider, tvOrderArrivalTime,
          tvOrderStatus, tvOrderStatusLabel);
    }
    // getResourceName turns the numeric id into a name of the form package:id/tvOrderStatus, which
    // goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
