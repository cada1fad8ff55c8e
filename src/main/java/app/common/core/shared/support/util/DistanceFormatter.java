package app.common.core.shared.support.util;

import java.util.Locale;

/** A store's distance in metres as a label: metres below 1 km, else kilometres with one decimal. */
public final class DistanceFormatter {
    private DistanceFormatter() {
    }

    public static String format(boolean approximate, long metres, String kmLabel, String meterLabel) {
        String text = metres < 1000 ? metres + " " + meterLabel
                : String.format(Locale.ENGLISH, "%.1f %s", metres / 1000.0, kmLabel);
        return approximate ? "~" + text : text;
    }
}
