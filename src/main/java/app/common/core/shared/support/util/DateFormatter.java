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

    /** A payment method's name as shown (null stays null). */
    public static String formatText(String text) {
        return text == null ? null : text.trim();
    }

    /** A payment mode's name as shown ("" for none). */
    public static String formatDate(String text) {
        return text == null ? "" : text.trim();
    }

    /**
     * A prep-time text with its "%s" filled by the minutes: the prep time, or with the configured
     * additional time a range ("15-25").
     */
    public static String formatPrepTime(android.content.Context context, String text, com.torlevex.api.model.orderpreptime.OrderPrepTime order) {
        int prep = order.getPrepTime() == null ? 0 : order.getPrepTime();
        int extra = com.sydevan.me.data.preference.PrefManager.getInstance().getAdditionalPrepTime();
        String minutes = extra > 0 ? prep + "-" + (prep + extra) : String.valueOf(prep);
        return text == null ? minutes : String.format(java.util.Locale.ENGLISH, text, minutes);
    }

    /** A slot's day: "dd MMM" (e.g. "18 Dec"). */
    public static String formatTime(long timeMillis) {
        return new java.text.SimpleDateFormat("dd MMM", java.util.Locale.ENGLISH).format(new java.util.Date(timeMillis));
    }
}
