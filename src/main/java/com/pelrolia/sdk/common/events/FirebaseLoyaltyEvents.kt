package com.pelrolia.sdk.common.events

import android.os.Bundle
import com.sydevan.me.App

/** The loyalty events sent to Firebase Analytics (through the app's analytics). */
object FirebaseLoyaltyEvents {
    fun kFCLoyaltyWalkthroughViewed(screenName: String) {
        App.analytics.logEvent(Bundle().apply { putString("screen_name", screenName) }, "loyalty_walkthrough_viewed")
    }

    fun kFCLoyaltyWalkthroughClicked(action: String) {
        App.analytics.logEvent(Bundle().apply { putString("action", action) }, "loyalty_walkthrough_clicked")
    }
}
