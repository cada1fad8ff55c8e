package app.core.common.shared.support.util;

import app.shared.core.ui.support.helpers.TextFieldHelper;

/** A configured animation name as its asset file name ("clock" and "clock.json" give "clock.json"). */
public final class LottieFileUtils {
    private LottieFileUtils() {
    }

    public static String resolveFileName(String name) {
        return TextFieldHelper.normalize(name);
    }
}
