package app.common.core.shared.support.util;

import com.sydevan.me.App;
import com.kfc.bahrain.R;

/** Texts and addresses derived from stored values. */
public final class DateFormatter {
    private DateFormatter() {
    }

    /** The flag image of a country (by its code), on the app's API host. */
    public static String getFlagUrl(String countryName, String countryCode) {
        return App.appContext.getString(R.string.api_base_url) + "flags/" + countryCode.toLowerCase(java.util.Locale.ROOT) + ".png";
    }

    /** Now, as the analytics events carry it ("yyyy-MM-dd HH:mm:ss"). */
    public static String getCurrentDateTime() {
        return new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.ENGLISH).format(new java.util.Date());
    }

    // notify: whether a silent push's clear runs with the progress screen
    /** Whether the app has a screen in front (App follows the process lifecycle). */
    public static boolean isAppInForeground(android.content.Context context) {
        return App.isInForeground;
    }
}
