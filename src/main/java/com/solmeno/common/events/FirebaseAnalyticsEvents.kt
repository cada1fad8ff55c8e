/*
 * Sends the loyalty login event to the app's analytics.
 */
package com.solmeno.common.events

import com.sydevan.me.App

/** The loyalty module's analytics events. */
class FirebaseAnalyticsEvents {
    companion object {
        fun fireAmrLoginEvent(screen: String, status: String, action: String, label: String, time: String) {
            // The name-and-map logEvent of App.analytics pushes this to CleverTap alone, with the
            // five arguments as its properties.
            App.analytics.logEvent("AmrLogin", mapOf("Screen" to screen, "Status" to status, "Action" to action, "Label" to label, "Time" to time))
        }
    }
}
