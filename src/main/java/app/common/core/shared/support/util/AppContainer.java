package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.db.DBManager;

/** The app's shared objects, as the code reaches them: the preferences and the database. */
public final class AppContainer {
    private static AppContainer instance;
    public final PrefManager preferences;

    // The holder of the database, API and country preferences; callers name it dataManager,
    // dataSource, apiClient or dashboardRepoHolder: all the one ADPDataManager.
    public final ADPDataManager dataManager = ADPDataManager.Instance.getAdpDataManagerInstance();
    public final ADPDataManager dataSource = dataManager;
    public final ADPDataManager apiClient = dataManager;
    public final ADPDataManager dashboardRepoHolder = dataManager;
    /** The menu's data in memory. */
    public final DashboardData dashboardData = new DashboardData();
    public final com.sydevan.me.AppAnalytics tracker = com.sydevan.me.App.tracker;

    /** The app's config and its errors. */
    public final ConfigRepository configRepository = new ConfigRepository();
    /** The config, under the name the account screens read it by. */
    public final ConfigRepository configStore = configRepository;
    /** The preferences, under the name the location screen reads them by. */
    public final PrefManager prefManager;

    private AppContainer(PrefManager preferences) {
        this.preferences = preferences;
        this.prefManager = preferences;
    }

    public static synchronized AppContainer getInstance() {
        // A new App (each test starts one) brings new preferences: the container follows them.
        if (instance == null || instance.preferences != PrefManager.getInstance()) instance = new AppContainer(PrefManager.getInstance());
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

    // orders part: the API holder under the name the order screens use, and the rider-tracking service's client
    public final ADPDataManager networkService = dataManager;
    public final com.sydevan.me.riderTracking.repo.NetworkApiHolder networkApiHolder = new com.sydevan.me.riderTracking.repo.NetworkApiHolder();

    // checkout part
    /** Reads the cart one copy at a time, so copies reach the main thread in the order they were read. */
    private static final java.util.concurrent.Executor CART_READS = java.util.concurrent.Executors.newSingleThreadExecutor();

    /** The container's copy of the cart (dashboardData) follows the Room cart table again. */
    public static void sync() {
        sync(null);
    }

    /** As sync(), then runs then on the main thread once the copy is set. */
    public static void sync(Runnable then) {
        AppContainer container = getInstance();
        CART_READS.execute(() -> {
            java.util.List<com.torlevex.api.db.entity.cart.CartTable> carts = container.dataManager.getDBManager().getCartTableDao().getCarts();
            new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> {
                container.dashboardData.cartTablesLiveData.setValue(carts);
                if (then != null) then.run();
            });
        });
    }

    // onboarding: the country chosen, as the profile creation reads it
    public String getCountry() {
        return PrefManager.getCountry();
    }
}
