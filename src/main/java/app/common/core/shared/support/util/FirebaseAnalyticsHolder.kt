package app.common.core.shared.support.util

import android.os.Bundle
import com.google.firebase.analytics.FirebaseAnalytics
import com.sydevan.me.App

/** The app's Firebase Analytics instance, and the API errors it logs. */
object FirebaseAnalyticsHolder {
    @JvmStatic
    val firebaseAnalytics: FirebaseAnalytics by lazy { FirebaseAnalytics.getInstance(App.getAppContext()) }

    @JvmStatic
    fun logError(code: Int, message: String?) {
        firebaseAnalytics.logEvent("api_error", Bundle().apply {
            putInt("code", code)
            putString("message", message)
        })
    }
}
