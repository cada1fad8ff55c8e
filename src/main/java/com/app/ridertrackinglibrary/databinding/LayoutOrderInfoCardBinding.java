/*
 * Binds the order information card, a CardView root with two image views, three TextViews and a
 * nested layout bound through LayoutOrderAmountAndTypeBinding. The inflate overloads inflate the
 * layout and pass the root to bind. bind finds each child in order, wraps the nested layout in its
 * own binding, and constructs this binding only after all six lookups succeed. A missing child
 * throws a NullPointerException naming its resource id. The nested binding is stored as a field,
 * so callers reach its views through layoutOrderPriceAndType.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutOrderInfoCardBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivForwardArrow;

  @NonNull
  public final AppCompatImageView ivLocationIcon;

  /**
   * Holds a binding object, not a View; it is built from the child with id
   * layoutOrderPriceAndType.
   */
  @NonNull
  public final LayoutOrderAmountAndTypeBinding layoutOrderPriceAndType;

  @NonNull
  public final TextView tvDateTime;

  @NonNull
  public final TextView tvOrderNoLable;

  @NonNull
  public final TextView tvOrderNoValue;

  @NonNull
  public static LayoutOrderInfoCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached, with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderInfoCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Uses parent only for layout params; attaching happens below and needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.layout_order_info_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  private LayoutOrderInfoCardBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivForwardArrow, @NonNull AppCompatImageView ivLocationIcon,
      @NonNull LayoutOrderAmountAndTypeBinding layoutOrderPriceAndType, @NonNull TextView tvDateTime,
      @NonNull TextView tvOrderNoLable, @NonNull TextView tvOrderNoValue) {
    this.rootView = rootView;
    this.ivForwardArrow = ivForwardArrow;
    this.ivLocationIcon = ivLocationIcon;
    this.layoutOrderPriceAndType = layoutOrderPriceAndType;
    this.tvDateTime = tvDateTime;
    this.tvOrderNoLable = tvOrderNoLable;
    this.tvOrderNoValue = tvOrderNoValue;
  }

  @NonNull
  public static LayoutOrderInfoCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      id = R.id.ivForwardArrow;
      AppCompatImageView ivForwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardArrow == null) {
        break missingId;
      }

      id = R.id.ivLocationIcon;
      AppCompatImageView ivLocationIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivLocationIcon == null) {
        break missingId;
      }

      id = R.id.layoutOrderPriceAndType;
      // Looked up as a plain View because it is passed on to the nested binding rather than stored
      // directly.
      View layoutOrderPriceAndType = ViewBindings.findChildViewById(rootView, id);
      if (layoutOrderPriceAndType == null) {
        break missingId;
      }
      // Runs before tvDateTime is checked, so if tvDateTime is later missing, this nested binding
      // is discarded when the block is left; exceptions from this call are not caught here and
      // bypass the missing-id message.
      LayoutOrderAmountAndTypeBinding binding_layoutOrderPriceAndType = LayoutOrderAmountAndTypeBinding.bind(layoutOrderPriceAndType);

      id = R.id.tvDateTime;
      TextView tvDateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNoLable;
      TextView tvOrderNoLable = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoLable == null) {
        break missingId;
      }

      id = R.id.tvOrderNoValue;
      TextView tvOrderNoValue = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNoValue == null) {
        break missingId;
      }

      return new LayoutOrderInfoCardBinding((CardView) rootView, ivForwardArrow, ivLocationIcon,
          binding_layoutOrderPriceAndType, tvDateTime, tvOrderNoLable, tvOrderNoValue);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
