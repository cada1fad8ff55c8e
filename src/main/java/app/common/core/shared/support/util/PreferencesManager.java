package app.common.core.shared.support.util;

import android.content.SharedPreferences;

import com.sydevan.me.data.preference.PrefManager;

/** The app's preferences (PrefManager's file) as the settings read them. */
public final class PreferencesManager {
    public final Storage storage = new Storage();

    /** The chosen language ("En", "Ar"). */
    public String languageCode() {
        return PrefManager.getLanguage();
    }

    public static final class Storage {
        public final PrefsHelper prefsHelper = new PrefsHelper();
    }

    public static final class PrefsHelper {
        public SharedPreferences getSharedPreferences() {
            return PrefManager.getInstance().getPreferences();
        }
    }
}
