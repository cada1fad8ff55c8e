package app.common.core.shared.support.util;

import android.os.Bundle;

import com.sydevan.me.App;

/** The orders' analytics events. */
public final class OrderAnalytics {
    private OrderAnalytics() {
    }

    /** An order's feedback: its rating, where it was given and the order's status then. */
    public static void logOrderFeedback(Integer rating, String screen, String source, String status) {
        Bundle bundle = BundleHelper.create("EventCategory", source, "EventLabel", status);
        if (rating != null) bundle.putInt("Rating", rating);
        bundle.putString("ScreenName", screen);
        App.analytics.logEvent(bundle, "OrderFeedback");
    }
}
