package app.common.core.shared.support.util;

import androidx.core.content.ContextCompat;

/** AndroidX's ContextCompat (getColor, getDrawable, ...) under the name the code uses. */
public class ColorCompat extends ContextCompat {
    protected ColorCompat() {
    }
}
