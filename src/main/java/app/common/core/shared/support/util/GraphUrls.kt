package app.common.core.shared.support.util

/**
 * Each helper prefixes a domain read from com.facebook.c.
 */
fun getGraphBaseUrl(): String {
    return String.format("https://graph.%s", com.facebook.c.f())
}

fun getMobileWebDomain(): String {
    return String.format("m.%s", com.facebook.c.s)
}

fun getMobileDomain(): String {
    return String.format("m.%s", com.facebook.c.t_3)
}

const val DEFAULT_VALUE = 0
