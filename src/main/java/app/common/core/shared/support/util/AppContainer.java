package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.DBManager;

/** The app's shared objects, as the code reaches them: the preferences and the database. */
public final class AppContainer {
    private static AppContainer instance;
    public final PrefManager preferences;

    private AppContainer(PrefManager preferences) {
        this.preferences = preferences;
    }

    public static synchronized AppContainer getInstance() {
        if (instance == null) instance = new AppContainer(PrefManager.getInstance());
        return instance;
    }

    public static AppContainer get() {
        return getInstance();
    }

    /** The app's preferences, under the name AnalyticsEvents reads them by. */
    public PrefManager getComponent() {
        return PrefManager.getInstance();
    }

    /** The local database (Room), opened on first use. */
    public DBManager getDatabase() {
        return DBManager.DBInstance.instance;
    }
}
