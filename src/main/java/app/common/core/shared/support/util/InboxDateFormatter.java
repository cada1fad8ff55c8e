package app.common.core.shared.support.util;

import android.content.Context;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/** The inbox's day headers and times, from CleverTap's message dates (seconds since the epoch). */
public class InboxDateFormatter {
    /** Messages are kept this many days. */
    private static final long DELETE_MESSAGE_BEFORE_DAYS = 30L;

    public static String formatDate(Context context, long date) {
        return new SimpleDateFormat("dd MMM yyyy", locale(context)).format(new Date(date * 1000));
    }

    public static String formatTime(Context context, long date) {
        return new SimpleDateFormat("hh:mm a", locale(context)).format(new Date(date * 1000));
    }

    public static Long getDeleteMessageBeforeDays() {
        return DELETE_MESSAGE_BEFORE_DAYS;
    }

    private static Locale locale(Context context) {
        return context.getResources().getConfiguration().getLocales().get(0);
    }
}
