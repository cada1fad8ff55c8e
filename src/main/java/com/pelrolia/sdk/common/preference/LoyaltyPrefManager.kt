package com.pelrolia.sdk.common.preference

import com.google.gson.Gson
import com.pelrolia.sdk.domain.model.config.SolmeNoPopupData
import com.sydevan.me.data.preference.PrefManager

/** The loyalty SDK's preferences, kept in the app's preferences file. */
class LoyaltyPrefManager private constructor(private val prefs: PrefManager) {

    object Instance {
        @JvmField
        val instance = LoyaltyPrefManager(PrefManager.getInstance())
        val loyaltyPrefManager: LoyaltyPrefManager get() = instance
    }

    /** The user holds a loyalty (AMR) account: the same flag as PrefManager's loyalty user. */
    fun saveIsAmrUser(isAmrUser: Boolean) = prefs.setLoyaltyUser(isAmrUser)

    /** The loyalty popups' texts as the loyalty config keeps them ("solmeno_popup_data"), or null. */
    val solmeNoPopupData: SolmeNoPopupData?
        get() = prefs.preferences.getString("solmeno_popup_data", null)?.let { Gson().fromJson(it, SolmeNoPopupData::class.java) }

    /** The number of the user's last loyalty login. */
    fun saveUserPhn(phone: String) = prefs.preferences.edit().putString("loyalty_user_phone", phone).apply()
}
