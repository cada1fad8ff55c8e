package app.shared.core.ui.support.helpers;

import android.content.Context;

import androidx.core.content.res.ResourcesCompat;

import com.sydevan.me.util.CustomTypefaceSpan;

/** A text span in one of the app's fonts. */
public final class FontLoader {
    private FontLoader() {
    }

    public static CustomTypefaceSpan get(int fontRes, Context context) {
        return new CustomTypefaceSpan(ResourcesCompat.getFont(context, fontRes));
    }
}
