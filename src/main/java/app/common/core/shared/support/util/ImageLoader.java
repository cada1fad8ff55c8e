package app.common.core.shared.support.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/** Loads an image URL into a view, with a placeholder until it arrives. */
public final class ImageLoader {
    private ImageLoader() {
    }

    public static void load(ImageView view, Context context, String url, Drawable placeholder) {
        Glide.with(context).load(url).placeholder(placeholder).into(view);
    }
}
