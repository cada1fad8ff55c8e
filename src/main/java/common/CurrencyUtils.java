package common;

import android.content.SharedPreferences;

import com.torlevex.preference.CountryPrefManager;

/** The currency of the country the user orders in ("Currency" of the country preferences). */
public final class CurrencyUtils {
    private CurrencyUtils() {
    }

    public static String getCurrency() {
        SharedPreferences preferences = CountryPrefManager.Companion.getInstance().getPreferences();
        return preferences != null ? preferences.getString("Currency", "") : "";
    }
}
