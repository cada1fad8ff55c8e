package com.pelrolia.sdk.common.events

import com.sydevan.me.App

/** The loyalty events sent to CleverTap (through the app's analytics). */
object CTLoyaltyEvents {
    fun loyaltyIntroShownEvent() {
        App.analytics.logEvent("Loyalty Intro Shown", HashMap<String, Any>())
    }
}
