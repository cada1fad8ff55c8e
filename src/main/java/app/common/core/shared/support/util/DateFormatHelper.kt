package app.common.core.shared.support.util

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Formats a time in the app's language. */
object DateFormatHelper {
    /** The time (epoch milliseconds) in the given pattern, with the month and am/pm names of [language]. */
    @JvmStatic
    fun formatTime(timeMillis: Long, pattern: String, language: String?): String =
        SimpleDateFormat(pattern, Locale(language ?: "en")).format(Date(timeMillis))
}
