package com.pelrolia.sdk.common;

import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Helpers of the loyalty screens. */
public final class LoyaltyUtils {
    private LoyaltyUtils() {
    }

    /** Loads an image into the view, showing the placeholder until it arrives. */
    public static void loadImages(ImageView view, String url, int placeholder) {
        Glide.with(view).load(url).placeholder(placeholder).into(view);
    }
}
