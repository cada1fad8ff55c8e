package com.sydevan.me;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.preference.CountryPrefManager;

import app.common.core.shared.support.util.DeviceIdContentUris;
import app.common.core.shared.support.util.DeviceIdReader;
import kotlin.Unit;

/**
 * The Application: holds the app context that the rest of the code reads, and follows the
 * process lifecycle (through {@link App_LifecycleAdapter}) to know whether the app is in front.
 */
public class App extends Application implements LifecycleObserver {
    public static Context appContext;
    public static boolean isInForeground;
    /** The app's analytics; tracker and eventTracker are the same object under the names callers use. */
    public static AppAnalytics analytics;
    public static AppAnalytics tracker;
    public static AppAnalytics eventTracker;
    /** The device id the sister apps share ("" when neither is installed), for the analytics events. */
    public static String sharedDeviceId = "";
    /** account: the next step of deleting the account, for the host (DependencyHolder.getAccountAction). */
    public final androidx.lifecycle.MutableLiveData<com.torlevex.api.model.base.Event<Integer>> accountAction = new androidx.lifecycle.MutableLiveData<>();

    public static Context getAppContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        // One preferences file for both managers: country, language and tokens are read by each.
        PrefManager.init(this);
        CountryPrefManager.instance = new CountryPrefManager();
        CountryPrefManager.instance.init(PrefManager.getInstance().getPreferences());
        analytics = new AppAnalytics(this);
        tracker = analytics;
        eventTracker = analytics;
        new DeviceIdReader(this).readDeviceId(DeviceIdContentUris.contentURIAppOne, id -> {
            sharedDeviceId = id;
            return Unit.INSTANCE;
        });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        setNetworkSettings();
        // notify: CleverTap hands the pushes that name a template (pt_id) to the push-templates handler
        com.clevertap.android.sdk.CleverTapAPI.setNotificationHandler(new com.clevertap.android.pushtemplates.PushTemplateNotificationHandler());
        // CleverTap drops a push whose channel (wzrk_cid) is not registered: the channel the app's pushes name
        com.clevertap.android.sdk.CleverTapAPI.createNotificationChannel(this, getString(com.kfc.bahrain.R.string.notification_channel_id),
                getString(com.kfc.bahrain.R.string.notification_channel_name), getString(com.kfc.bahrain.R.string.notification_channel_desc),
                android.app.NotificationManager.IMPORTANCE_DEFAULT, true);
    }

    public void onAppForegrounded() {
        isInForeground = true;
    }

    public void onAppBackgrounded() {
        isInForeground = false;
    }

    /** Points the network layer at the base URLs of res/values/endpoints.xml, with the app's version. */
    private void setNetworkSettings() {
        java.util.HashMap<String, String> settings = new java.util.HashMap<>();
        settings.put("BASE_URL", getString(com.kfc.bahrain.R.string.api_base_url));
        settings.put("PERSONALIZATION_BASE_URL", getString(com.kfc.bahrain.R.string.personalization_base_url));
        settings.put("appVerison", getString(com.kfc.bahrain.R.string.app_version));
        com.torlevex.api.network.NetworkManager.HeaderData.INSTANCE.setHeaderMap(settings);
        com.torlevex.api.network.NetworkManager.HeaderData.INSTANCE.setGoogleBaseUrl(getString(com.kfc.bahrain.R.string.google_base_url));
        // The personalization client's key and the country's currency, which PersonalizationManager reads.
        CountryPrefManager.instance.saveString("PersonalizationClientId", getString(com.kfc.bahrain.R.string.personalization_client_id));
        CountryPrefManager.instance.saveString("Currency", getString(com.kfc.bahrain.R.string.currency));
    }
}
