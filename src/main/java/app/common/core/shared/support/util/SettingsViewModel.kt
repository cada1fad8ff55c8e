/*
 * Reads the language code and a stored video expiry time from preferences and sends a
 * language-selection analytics event. preferences is lateinit and must be set before any method
 * runs.
 */
package app.common.core.shared.support.util

import com.sydevan.me.App
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.UserModel

class SettingsViewModel(activityHolder: ActivityHolder) : BaseViewModel(activityHolder) {


    lateinit var preferences: PreferencesManager

    lateinit var userLiveData: LiveValue<UserModel>
    lateinit var resultLiveData: LiveValue<Result<String>>


    override fun getLanguage(): String = preferences.languageCode()



    fun isVideoExpired(): Boolean {
        // True until the current time passes the stored time; a fixed default is used when none is
        // stored.
        val videoExpireTime = preferences.storage.prefsHelper.sharedPreferences.getLong("video_expire_time", 1589523974000)
        return System.currentTimeMillis() <= videoExpireTime
    }

    fun trackLanguageSelection() {
        with(preferences.languageCode()) {
            // make sure the tracker singleton exists
            if (EventTracker.instance == null) {
                EventTracker.instance = EventTracker()
            }
            // "en" gives English; any other code gives Arabic.
            val language: String = if (equals("En", true)) "English" else "Arabic"
            App.analytics.track("select_language", language)
        }
    }
}
