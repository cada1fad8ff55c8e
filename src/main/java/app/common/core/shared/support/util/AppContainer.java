package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

/** The app's shared objects, as the code reaches them: the preferences. */
public final class AppContainer {
    private static AppContainer instance;
    public final PrefManager preferences;

    // Home's session (HomeWidgetsManager): the network layer's data manager and the analytics.
    public final com.torlevex.api.network.ADPDataManager dataManager = com.torlevex.api.network.ADPDataManager.Instance.getAdpDataManagerInstance();
    public final com.sydevan.me.AppAnalytics tracker = com.sydevan.me.App.tracker;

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
}
