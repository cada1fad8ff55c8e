package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

/** The language the app shows. */
public final class LocaleUtils {
    /** "En" or "Ar". */
    public static String currentLanguage() {
        return PrefManager.getLanguage();
    }
}
