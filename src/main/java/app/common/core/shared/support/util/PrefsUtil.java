/*
 * Writes one string into the given SharedPreferences through an editor, saving it asynchronously
 * with apply.
 */
package app.common.core.shared.support.util;

import android.content.SharedPreferences;

/** Writes one preference. */
public final class PrefsUtil {
    private PrefsUtil() {
    }

    public static void putString(SharedPreferences preferences, String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
