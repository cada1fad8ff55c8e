/*
 * Binds the help-and-support card, a CardView root holding two AppCompatImageViews, a TextView and
 * an ImageView held in tvSupportName. inflate creates the view tree from the layout resource, and
 * bind resolves the four children in a fixed order before calling the private constructor. Any
 * missing child aborts binding with a NullPointerException that names its resource id, so a
 * returned instance has every field set.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutOrderHelpAndSupportBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivForwardArrow;

  @NonNull
  public final AppCompatImageView ivSupportIcon;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final ImageView tvSupportName;

  @NonNull
  public static LayoutOrderHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutOrderHelpAndSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself; the root is added to parent only when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_order_help_and_support, parent, false);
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

  private LayoutOrderHelpAndSupportBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivForwardArrow, @NonNull AppCompatImageView ivSupportIcon,
      @NonNull TextView tvAddress, @NonNull ImageView tvSupportName) {
    this.rootView = rootView;
    this.ivForwardArrow = ivForwardArrow;
    this.ivSupportIcon = ivSupportIcon;
    this.tvAddress = tvAddress;
    this.tvSupportName = tvSupportName;
  }

  @NonNull
  public static LayoutOrderHelpAndSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Break targets this block so the code after it can report the id still stored in id; if
    // ivSupportIcon is missing, the message names it and the last two lookups never run.
    missingId: {
      id = R.id.ivForwardArrow;
      AppCompatImageView ivForwardArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivForwardArrow == null) {
        break missingId;
      }

      id = R.id.ivSupportIcon;
      AppCompatImageView ivSupportIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSupportIcon == null) {
        break missingId;
      }

      id = R.id.tvAddress;
      TextView tvAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvAddress == null) {
        break missingId;
      }

      id = R.id.tvSupportName;
      // The child with id tvSupportName is read as an ImageView, so the layout must place an
      // ImageView or a subclass there.
      ImageView tvSupportName = ViewBindings.findChildViewById(rootView, id);
      if (tvSupportName == null) {
        break missingId;
      }

      return new LayoutOrderHelpAndSupportBinding((CardView) rootView, ivForwardArrow, ivSupportIcon,
          tvAddress, tvSupportName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
