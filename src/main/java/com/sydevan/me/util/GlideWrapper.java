package com.sydevan.me.util;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

/** Image loads through Glide. */
public final class GlideWrapper {
    private GlideWrapper() {
    }

    /** An image to load: its URL, a URL to try if it fails, the drawables meanwhile and on error. */
    public static final class ImageRequest {
        public String url;
        public String fallbackUrl;
        public Drawable placeholder;
        public Drawable errorDrawable;
        public boolean circleCrop;

        public void load(ImageView view) {
            RequestBuilder<Drawable> fallback = Glide.with(view).load(fallbackUrl).error(errorDrawable);
            RequestBuilder<Drawable> request = Glide.with(view).load(url).placeholder(placeholder).error(fallback);
            (circleCrop ? request.circleCrop() : request).into(view);
        }
    }
}
