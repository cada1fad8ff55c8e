/*
 * Binds the main rider info card: a CardView root with chat, call and location icons, rider name
 * and status texts, a plain View named viewEmpty, and four included layouts. The included layouts
 * are the delivery instruction button, the tip prompt, the rate-rider layout and the rider rating,
 * each wrapped in its own nested binding. Callers inflate the layout or pass an existing one to
 * bind, which walks all ten children in a fixed order and creates each nested binding right after
 * its view is found. The holder is built only when every lookup succeeds. The first null lookup
 * ends the walk and is reported by resource name in a NullPointerException.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

/**
 * Four fields are nested bindings rather than views, so their inner views are reached one level
 * down, for example through layoutRateRider.
 */
public final class LayoutOrderRiderInfoBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView ivChat;

  public final AppCompatImageView ivLibCallRider;

  public final AppCompatImageView ivLocationIcon;

  public final LayoutAddInstructionButtonBinding layoutBtnAddDeliveryInstruction;

  public final LayoutThankRiderByGivingTipBinding layoutGivingTip;

  public final LayoutRateRiderBinding layoutRateRider;

  public final LayoutRiderRatingBinding riderRating;

  public final TextView tvRiderName;

  public final TextView tvRiderStatus;

  /**
   * Kept as a plain View with no cast, so a view of any type under this ID is accepted.
   */
  public final View viewEmpty;

  /**
   * Parameter order matches the order of lookups in bind. The constructor copies references
   * without checks and relies on bind to pass only non-null values.
   */
  private LayoutOrderRiderInfoBinding(CardView rootView,
      AppCompatImageView ivChat, AppCompatImageView ivLibCallRider,
      AppCompatImageView ivLocationIcon,
      LayoutAddInstructionButtonBinding layoutBtnAddDeliveryInstruction,
      LayoutThankRiderByGivingTipBinding layoutGivingTip,
      LayoutRateRiderBinding layoutRateRider, LayoutRiderRatingBinding riderRating,
      TextView tvRiderName, TextView tvRiderStatus, View viewEmpty) {
    this.rootView = rootView;
    this.ivChat = ivChat;
    this.ivLibCallRider = ivLibCallRider;
    this.ivLocationIcon = ivLocationIcon;
    this.layoutBtnAddDeliveryInstruction = layoutBtnAddDeliveryInstruction;
    this.layoutGivingTip = layoutGivingTip;
    this.layoutRateRider = layoutRateRider;
    this.riderRating = riderRating;
    this.tvRiderName = tvRiderName;
    this.tvRiderStatus = tvRiderStatus;
    this.viewEmpty = viewEmpty;
  }

  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutOrderRiderInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachment off so the layout root, not parent, is bound. A true attachToParent
   * with a null parent fails at addView.
   */
  public static LayoutOrderRiderInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_rider_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing child, or ClassCastException when rootView or a cast
   * child has an unexpected type.
   */
  public static LayoutOrderRiderInfoBinding bind(View rootView) {
    int id;
    // For example, if layoutGivingTip is missing, the three icons and the instruction-button
    // binding are already made; then the check for R.id.layoutGivingTip breaks out, and those
    // partial results are discarded.
    missingId: {
      id = R.id.ivChat;
      AppCompatImageView ivChat = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivChat == null) {
        break missingId;
      }

      id = R.id.ivLibCallRider;
      AppCompatImageView ivLibCallRider = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLibCallRider == null) {
        break missingId;
      }

      id = R.id.ivLocationIcon;
      AppCompatImageView ivLocationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.layoutBtnAddDeliveryInstruction;
      View layoutBtnAddDeliveryInstruction = ViewBindings.findChildViewById(rootView, id);
      if (layoutBtnAddDeliveryInstruction == null) {
        break missingId;
      }
      // The nested binding is created before the next lookup, so an exception from it surfaces
      // before any later missing child would be detected.
      LayoutAddInstructionButtonBinding binding_layoutBtnAddDeliveryInstruction = LayoutAddInstructionButtonBinding.bind(layoutBtnAddDeliveryInstruction);

      id = R.id.layoutGivingTip;
      View layoutGivingTip = ViewBindings.findChildViewById(rootView, id);
      if (layoutGivingTip == null) {
        break missingId;
      }
      LayoutThankRiderByGivingTipBinding binding_layoutGivingTip = LayoutThankRiderByGivingTipBinding.bind(layoutGivingTip);

      id = R.id.layoutRateRider;
      View layoutRateRider = ViewBindings.findChildViewById(rootView, id);
      if (layoutRateRider == null) {
        break missingId;
      }
      LayoutRateRiderBinding binding_layoutRateRider = LayoutRateRiderBinding.bind(layoutRateRider);

      id = R.id.riderRating;
      View riderRating = ViewBindings.findChildViewById(rootView, id);
      if (riderRating == null) {
        break missingId;
      }
      LayoutRiderRatingBinding binding_riderRating = LayoutRiderRatingBinding.bind(riderRating);

      id = R.id.tvRiderName;
      TextView tvRiderName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRiderName == null) {
        break missingId;
      }

      id = R.id.tvRiderStatus;
      TextView tvRiderStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRiderStatus == null) {
        break missingId;
      }

      id = R.id.viewEmpty;
      View viewEmpty = ViewBindings.findChildViewById(rootView, id);
      if (viewEmpty == null) {
        break missingId;
      }

      // Reached only if all ten lookups succeeded. The cast fails with ClassCastException if
      // rootView is not a CardView.
      return new LayoutOrderRiderInfoBinding((CardView) rootView, ivChat, ivLibCallRider,
          ivLocationIcon, binding_layoutBtnAddDeliveryInstruction, binding_layoutGivingTip,
          binding_layoutRateRider, binding_riderRating, tvRiderName, tvRiderStatus, viewEmpty);
    }
    // id holds the last ID looked up, which is the one that returned null, so its resource name
    // identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
