package com.sydevan.me;

import android.app.Application;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.facebook.FacebookSdk;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's analytics (App.analytics, App.tracker, App.eventTracker): hands each event to the
 * SDKs the app ships with. Their ids are the manifest's meta-data (placeholders here); CleverTap,
 * Facebook and Adjust are kept offline, so they queue events and send nothing.
 */
public class AppAnalytics {
    private final FirebaseAnalytics firebase;
    private final CleverTapAPI cleverTap;
    private final AppEventsLogger facebook;

    public AppAnalytics(Application app) {
        Bundle meta = metaData(app);
        firebase = FirebaseAnalytics.getInstance(app);
        cleverTap = CleverTapAPI.instanceWithConfig(app, CleverTapInstanceConfig.createInstance(app,
                meta.getString("CLEVERTAP_ACCOUNT_ID"), meta.getString("CLEVERTAP_TOKEN")));
        cleverTap.setOffline(true);
        FacebookSdk.setAutoLogAppEventsEnabled(false);
        FacebookSdk.sdkInitialize(app);
        AppEventsLogger.setFlushBehavior(AppEventsLogger.FlushBehavior.EXPLICIT_ONLY);
        facebook = AppEventsLogger.newLogger(app);
        Adjust.onCreate(new AdjustConfig(app, meta.getString("ADJUST_APP_TOKEN"), AdjustConfig.ENVIRONMENT_SANDBOX));
        Adjust.setOfflineMode(true);
    }

    private static Bundle metaData(Application app) {
        try {
            return app.getPackageManager().getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA).metaData;
        } catch (PackageManager.NameNotFoundException e) {
            return new Bundle();
        }
    }

    /** A funnel or screen event with its parameters: Firebase and Facebook. */
    public void logEvent(Bundle params, String name) {
        firebase.logEvent(name, params);
        facebook.logEvent(name, params);
    }

    /** A user-journey event with its properties: CleverTap. */
    public void logEvent(String name, Map<String, ?> properties) {
        cleverTap.pushEvent(name, new HashMap<String, Object>(properties));
    }

    public void trackEvent(String name, Map<String, ?> properties) {
        logEvent(name, properties);
    }

    public void track(String name, Map<String, ?> properties) {
        logEvent(name, properties);
    }

    /** An event with one value, sent under the key "value". */
    public void track(String name, String value) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("value", value);
        logEvent(name, properties);
    }

    /** A property of the user: Firebase's user property and CleverTap's profile. */
    public void setUserProperty(String name, String value) {
        firebase.setUserProperty(name, value);
        Map<String, Object> profile = new HashMap<>();
        profile.put(name, value);
        cleverTap.pushProfile(profile);
    }

    // native display: CleverTap's display units reach Home (HomeActivity is their listener)
    public CleverTapAPI getCleverTap() {
        return cleverTap;
    }
}
