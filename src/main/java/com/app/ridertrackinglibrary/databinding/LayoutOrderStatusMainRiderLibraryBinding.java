/*
 * Binds the main order status card: a CardView root with a LinearLayoutCompat, four text views for
 * arrival estimate, delay, estimated status and estimated time, and three included layouts held as
 * nested bindings. The included layouts are a tag layout, the order-and-rider current status
 * layout and the order progress bar. Inflating the layout or binding an existing view both end in
 * bind, which resolves the eight children in order. The progress bar is nested through
 * LayoutOrderProgressBarRiderLibraryBinding.bind, which in turn requires its own nine children. A
 * missing child at either level surfaces as a NullPointerException naming the missing ID.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Built only by bind through the private constructor. Three of its fields are nested bindings, so
 * their views sit one level down.
 */
public final class LayoutOrderStatusMainRiderLibraryBinding implements ViewBinding {
  private final CardView rootView;

  public final LayoutKfcTagRiderLibraryBinding layoutKfcTagRiderLibrary;

  public final LayoutOrderAndRiderCurrentStatusRiderLibraryBinding layoutOrderStatus;

  public final LinearLayoutCompat linearLayout;

  /**
   * Nested binding for the progress bar layout; its guidelines, icons and bars are reached as
   * orderProgressBar.progressBar1 and so on.
   */
  public final LayoutOrderProgressBarRiderLibraryBinding orderProgressBar;

  public final TextView tvArrivalEstimate;

  public final TextView tvOrderDelayed;

  public final TextView tvOrderEstimatedStatus;

  public final TextView tvOrderEstimatedTime;

  private LayoutOrderStatusMainRiderLibraryBinding(CardView rootView,
      LayoutKfcTagRiderLibraryBinding layoutKfcTagRiderLibrary,
      LayoutOrderAndRiderCurrentStatusRiderLibraryBinding layoutOrderStatus,
      LinearLayoutCompat linearLayout,
      LayoutOrderProgressBarRiderLibraryBinding orderProgressBar,
      TextView tvArrivalEstimate, TextView tvOrderDelayed,
      TextView tvOrderEstimatedStatus, TextView tvOrderEstimatedTime) {
    this.rootView = rootView;
    this.layoutKfcTagRiderLibrary = layoutKfcTagRiderLibrary;
    this.layoutOrderStatus = layoutOrderStatus;
    this.linearLayout = linearLayout;
    this.orderProgressBar = orderProgressBar;
    this.tvArrivalEstimate = tvArrivalEstimate;
    this.tvOrderDelayed = tvOrderDelayed;
    this.tvOrderEstimatedStatus = tvOrderEstimatedStatus;
    this.tvOrderEstimatedTime = tvOrderEstimatedTime;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutOrderStatusMainRiderLibraryBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflation never attaches through the inflater, so bind always gets the layout root. Attaching
   * happens by addView and needs a non-null parent.
   */
  public static LayoutOrderStatusMainRiderLibraryBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_status_main_rider_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child here or inside a nested layout, and
   * ClassCastException for an unexpected view type.
   */
  public static LayoutOrderStatusMainRiderLibraryBinding bind(View rootView) {
    int id;
    // If the progress bar layout lacks imageView3, the exception comes from the nested bind and
    // names imageView3 rather than orderProgressBar, because this method's own error path is never
    // reached.
    missingId: {
      id = R.id.layoutKfcTagRiderLibrary;
      View layoutKfcTagRiderLibrary = ViewBindings.findChildViewById(rootView, id);
      if (layoutKfcTagRiderLibrary == null) {
        break missingId;
      }
      LayoutKfcTagRiderLibraryBinding binding_layoutKfcTagRiderLibrary = LayoutKfcTagRiderLibraryBinding.bind(layoutKfcTagRiderLibrary);

      id = R.id.layoutOrderStatus;
      View layoutOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderStatus == null) {
        break missingId;
      }
      LayoutOrderAndRiderCurrentStatusRiderLibraryBinding binding_layoutOrderStatus = LayoutOrderAndRiderCurrentStatusRiderLibraryBinding.bind(layoutOrderStatus);

      id = R.id.linearLayout;
      // Cast directly, so a view of another type under this ID throws ClassCastException instead
      // of reaching the missing-ID path.
      LinearLayoutCompat linearLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.orderProgressBar;
      View orderProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (orderProgressBar == null) {
        break missingId;
      }
      // The nested bind casts the found view to ConstraintLayout, so an included root of another
      // type fails there with ClassCastException.
      LayoutOrderProgressBarRiderLibraryBinding binding_orderProgressBar = LayoutOrderProgressBarRiderLibraryBinding.bind(orderProgressBar);

      id = R.id.tvArrivalEstimate;
      TextView tvArrivalEstimate = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvArrivalEstimate == null) {
        break missingId;
      }

      id = R.id.tvOrderDelayed;
      TextView tvOrderDelayed = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderDelayed == null) {
        break missingId;
      }

      id = R.id.tvOrderEstimatedStatus;
      TextView tvOrderEstimatedStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEstimatedStatus == null) {
        break missingId;
      }

      id = R.id.tvOrderEstimatedTime;
      TextView tvOrderEstimatedTime = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvOrderEstimatedTime == null) {
        break missingId;
      }

      // Reached only when all eight lookups and the three nested binds have succeeded. The root
      // cast requires a CardView.
      return new LayoutOrderStatusMainRiderLibraryBinding((CardView) rootView,
          binding_layoutKfcTagRiderLibrary, binding_layoutOrderStatus, linearLayout,
          binding_orderProgressBar, tvArrivalEstimate, tvOrderDelayed, tvOrderEstimatedStatus,
          tvOrderEstimatedTime);
    }
    // Converts the ID that failed, still held in id, into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
