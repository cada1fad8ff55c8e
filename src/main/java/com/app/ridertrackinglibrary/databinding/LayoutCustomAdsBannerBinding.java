/*
 * Gives typed access to layout_custom_ads_banner, a card whose only required child is a banner
 * image view. inflate builds the card and calls bind, which finds the image by id and wraps both
 * in a new binding.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.app.ridertrackinglibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class LayoutCustomAdsBannerBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatImageView ivBannerImage;

  private LayoutCustomAdsBannerBinding(@NonNull CardView rootView,
      @NonNull AppCompatImageView ivBannerImage) {
    this.rootView = rootView;
    this.ivBannerImage = ivBannerImage;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutCustomAdsBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutCustomAdsBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the card itself is returned for bind; the parent only lends layout
    // params.
    View root = inflater.inflate(R.layout.layout_custom_ads_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutCustomAdsBannerBinding bind(@NonNull View rootView) {
    // With only one child there is no labeled block; a missing image throws at once with the id's
    // package:type/entry name.
    int id = R.id.ivBannerImage;
    AppCompatImageView ivBannerImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
    if (ivBannerImage == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The cast requires the root to be a CardView.
    return new LayoutCustomAdsBannerBinding((CardView) rootView, ivBannerImage);
  }
}
