package app.common.core.shared.support.util;

import android.view.Window;
import android.view.WindowManager;

/** A window's layout attributes, for a dialog to resize and place itself. */
public final class WindowUtils {
    private WindowUtils() {
    }

    public static WindowManager.LayoutParams layoutParams(int flags, Window window) {
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.flags |= flags;
        return attributes;
    }
}
