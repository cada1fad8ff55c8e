package app.common.core.shared.support.util;

import android.os.Bundle;

import com.sydevan.me.App;

import java.util.HashMap;
import java.util.Map;

/** The menu's analytics events, handed to App.analytics. */
public final class AnalyticsTracker {
    private AnalyticsTracker() {
    }

    /** A bundle event of a screen. */
    public static void logEvent(Bundle bundle, String name, String screen) {
        bundle.putString("ScreenName", screen);
        App.analytics.logEvent(bundle, name);
    }

    /** A user action on a product or screen, with an optional value. */
    public static void trackAction(String action, String label, String value) {
        Bundle bundle = BundleHelper.create("EventAction", action, "EventLabel", label);
        bundle.putString("EventValue", value);
        App.analytics.logEvent(bundle, "UserAction");
    }

    public static void trackLocationBar(int position, String label, String value, String screen) {
        Map<String, Object> properties = new HashMap<>();
        properties.put("Position", position);
        properties.put("Label", label);
        properties.put("Value", value);
        properties.put("ScreenName", screen);
        App.analytics.logEvent("LocationBar", properties);
    }

    /** The limit popup of a limited-time offer was shown, with its message and the product. */
    public static void trackLtoPopup(String event, String screen, String message, String product, Map<String, Object> attributes) {
        Map<String, Object> properties = new HashMap<>(attributes);
        properties.put("ScreenName", screen);
        properties.put("Message", message);
        properties.put("Product", product);
        App.analytics.logEvent(event, properties);
    }

    /** A limited-time offer was shown in a list. */
    public static void trackLtoProduct(String event, String screen, String product, Map<String, Object> attributes) {
        Map<String, Object> properties = new HashMap<>(attributes);
        properties.put("ScreenName", screen);
        properties.put("Product", product);
        App.analytics.logEvent(event, properties);
    }
}
