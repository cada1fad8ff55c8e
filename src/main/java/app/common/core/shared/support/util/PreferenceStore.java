package app.common.core.shared.support.util;

import android.content.SharedPreferences;

import com.sydevan.me.data.preference.PrefManager;

/** The app's preferences file (PrefManager's), as the checkout reads its settings from it. */
public final class PreferenceStore {
    public final Storage storage = new Storage();

    public static final class Storage {
        public SharedPreferences getSharedPreferences() {
            return PrefManager.getInstance().getPreferences();
        }
    }
}
