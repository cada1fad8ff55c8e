/*
 * Builds an https Graph base URL and two bare host names without a scheme, each suffixed by a
 * domain from SDK configuration.
 */
package app.common.core.shared.support.util

/**
 * Each helper prefixes a domain read from com.facebook.FacebookSdk.
 */
fun getGraphBaseUrl(): String {
    return String.format("https://graph.%s", com.facebook.FacebookSdk.getGraphDomain())
}

fun getMobileWebDomain(): String {
    return String.format("m.%s", com.facebook.FacebookSdk.getFacebookDomain())
}

/**
 * Uses the Instagram domain, not the Facebook one, with the same m. prefix.
 */
fun getMobileDomain(): String {
    return String.format("m.%s", com.facebook.FacebookSdk.getInstagramDomain())
}

const val DEFAULT_VALUE = 0
