package com.pelrolia.sdk.common.treasure_data_loyalty

import com.sydevan.me.App

/**
 * The loyalty events of the Treasure Data funnel. That SDK is not in the app: each event goes to
 * the app's analytics as a user-journey event with its screen, label and category.
 */
object LoyaltyTreasureDataEvents {
    fun trackLoyaltyWalkThroughEvent(screenName: String, action: String, label: String, category: String) {
        App.analytics.logEvent(action, hashMapOf("screen_name" to screenName, "event_label" to label, "event_category" to category))
    }

    /** An error alert of the loyalty screens was shown (action), with its label. */
    fun trackLoyaltyErrorAlertEvent(action: String, label: String?) {
        App.analytics.logEvent(action, hashMapOf("event_label" to label, "event_category" to "LoyaltyError"))
    }
}
