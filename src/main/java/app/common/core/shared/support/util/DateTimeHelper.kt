package app.common.core.shared.support.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The current time as the analytics events report it. */
object DateTimeHelper {
    /** ISO 8601 in UTC, e.g. "2024-05-01T09:30:00.000Z" (the personalization records' orderedAt). */
    @JvmStatic
    fun currentTimestamp(): String =
        SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.ENGLISH)
            .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date())

    /** Local date and time, e.g. "2024-05-01 13:30:00" (the LTO events' Time). */
    @JvmStatic
    fun currentDate(): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).format(Date())

    /** A date-time given in [pattern] as its time of day, e.g. "2024-05-01 13:30" gives "01:30 PM" ("" if unreadable). */
    @JvmStatic
    fun format(value: String?, pattern: String): String {
        val date = value?.let { runCatching { SimpleDateFormat(pattern, Locale.ENGLISH).parse(it) }.getOrNull() } ?: return ""
        return SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(date)
    }
}
