package com.torlevex.api.utils

import java.text.SimpleDateFormat
import java.util.Locale

/** Reads the HTTP Date header's format (RFC 1123). */
object DateUtils {
    @JvmStatic
    fun convertDateFormatToMilliseconds(date: String): Long =
        SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss zzz", Locale.US).parse(date)!!.time
}
