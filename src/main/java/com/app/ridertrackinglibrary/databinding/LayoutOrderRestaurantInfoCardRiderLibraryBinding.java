/*
 * Binds the restaurant info card: a CardView root with a call icon, a store icon, and text views
 * for the restaurant name and address. Inflating the layout and binding an existing view both end
 * in bind. That method resolves the four children in a fixed order and only then builds the
 * holder. The first missing child aborts with a NullPointerException naming its ID.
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
 * The constructor is private, so a holder with null fields cannot be created from outside this
 * class.
 */
public final class LayoutOrderRestaurantInfoCardRiderLibraryBinding implements ViewBinding {
  private final CardView rootView;

  public final AppCompatImageView ivCallStore;

  public final AppCompatImageView ivStoreIcon;

  public final TextView tvRestaurantAddress;

  public final TextView tvRestaurantName;

  private LayoutOrderRestaurantInfoCardRiderLibraryBinding(CardView rootView,
      AppCompatImageView ivCallStore, AppCompatImageView ivStoreIcon,
      TextView tvRestaurantAddress, TextView tvRestaurantName) {
    this.rootView = rootView;
    this.ivCallStore = ivCallStore;
    this.ivStoreIcon = ivStoreIcon;
    this.tvRestaurantAddress = tvRestaurantAddress;
    this.tvRestaurantName = tvRestaurantName;
  }

  /**
   * Returns the same CardView that was passed to bind. The covariant return type spares callers a
   * cast.
   */
  @Override
  public CardView getRoot() {
    return rootView;
  }

  public static LayoutOrderRestaurantInfoCardRiderLibraryBinding inflate(
      LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates without attaching so that the returned view is always the layout root. It adds that
   * root to parent only when asked, which requires parent to be non-null.
   */
  public static LayoutOrderRestaurantInfoCardRiderLibraryBinding inflate(
      LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_order_restaurant_info_card_rider_library, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutOrderRestaurantInfoCardRiderLibraryBinding bind(View rootView) {
    int id;
    // Lookups run in a fixed order, so when several children are missing the message names only
    // the first. For example, with ivStoreIcon and tvRestaurantName both absent, ivStoreIcon is
    // reported.
    missingId: {
      id = R.id.ivCallStore;
      AppCompatImageView ivCallStore = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCallStore == null) {
        break missingId;
      }

      id = R.id.ivStoreIcon;
      AppCompatImageView ivStoreIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivStoreIcon == null) {
        break missingId;
      }

      id = R.id.tvRestaurantAddress;
      TextView tvRestaurantAddress = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantAddress == null) {
        break missingId;
      }

      id = R.id.tvRestaurantName;
      TextView tvRestaurantName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvRestaurantName == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the view passed in is not a CardView.
      return new LayoutOrderRestaurantInfoCardRiderLibraryBinding((CardView) rootView, ivCallStore,
          ivStoreIcon, tvRestaurantAddress, tvRestaurantName);
    }
    // Turns the numeric ID left in id into its readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
