/*
 * Exposes the views of the order feedback card: a CardView root with two image views and two
 * TextViews. Both inflate overloads inflate the layout and defer to bind. bind resolves the
 * children in declaration order and builds the binding only after all four are found. When one is
 * absent, bind throws a NullPointerException naming that child's resource instead of returning a
 * partial binding.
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

public final class LayoutOrderFeedbackBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivForwardArrow;

  @NonNull
  public final AppCompatImageView ivLocationIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public static LayoutOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params without attaching; when attachToParent is true, parent must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.layout_order_feedback, parent, false);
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

  private LayoutOrderFeedbackBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivForwardArrow, @NonNull AppCompatImageView ivLocationIcon,
      @NonNull TextView tvAddress, @NonNull TextView tvOrderNo) {
    this.rootView = rootView;
    this.ivForwardArrow = ivForwardArrow;
    this.ivLocationIcon = ivLocationIcon;
    this.tvAddress = tvAddress;
    this.tvOrderNo = tvOrderNo;
  }

  @NonNull
  public static LayoutOrderFeedbackBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Each null result breaks out with id set to the failing lookup; for example, a missing
    // tvAddress leaves id as R.id.tvAddress and tvOrderNo is skipped.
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

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }

      // Casting requires a CardView root, or ClassCastException is thrown.
      return new LayoutOrderFeedbackBinding((CardView) rootView, ivForwardArrow, ivLocationIcon,
          tvAddress, tvOrderNo);
    }
    // Resolves the id captured at the break into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
