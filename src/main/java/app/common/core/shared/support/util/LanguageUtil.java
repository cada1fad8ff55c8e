package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

/** Whether the app's language is written right to left (Arabic). */
public final class LanguageUtil {
    private LanguageUtil() {
    }

    public static boolean isRtl() {
        return "Ar".equalsIgnoreCase(PrefManager.getLanguage());
    }
}
