package app.common.core.shared.support.util;

import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

/** AndroidX's ContextCompat (getColor, getDrawable, ...) under the name the code uses. */
public class ColorCompat extends ContextCompat {
    protected ColorCompat() {
    }

    // notify: the inbox rows' drawables and colours from localized resources
    public static Drawable getDrawable(Resources resources, int id) {
        return ResourcesCompat.getDrawable(resources, id, null);
    }

    public static int getColor(Resources resources, int id) {
        return ResourcesCompat.getColor(resources, id, null);
    }
}
