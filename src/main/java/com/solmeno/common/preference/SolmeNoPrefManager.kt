package com.solmeno.common.preference

import com.sydevan.me.App
import com.sydevan.me.data.preference.PrefManager

/** The loyalty module's preferences, kept in the app's preferences file. */
class SolmeNoPrefManager private constructor(private val prefs: PrefManager) {

    object Instance {
        val loyaltyPrefManager: SolmeNoPrefManager by lazy { SolmeNoPrefManager(PrefManager.getInstance()) }
    }

    /** The loyalty device id: the one stored for loyalty, else the id the sister apps share. */
    val deviceId: String?
        get() = prefs.preferences.getString("loyalty_device_id", App.sharedDeviceId)

    /** The loyalty session's access token: the app's own (the loyalty backend is served under the API). */
    val accessToken: String?
        get() = prefs.getAuthToken()
}
