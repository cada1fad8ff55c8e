/*
 * Holds one shared SharedPreferences and reads and writes app settings in it, parsing the
 * JSON-valued entries with Gson. getInstance lazily creates the single CountryPrefManager, and
 * init must be called with a SharedPreferences before any read finds stored data; until then
 * lookups find nothing and writes are dropped. Several values are exposed both as get/set
 * functions and as properties with JVM names that delegate to those functions.
 */
package com.torlevex.preference

import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.torlevex.api.model.config.Constants
import com.torlevex.api.model.config.pizza.PizzaBundle
import com.torlevex.api.model.personalization.FriendlyIdResponseModel
import com.torlevex.countrymanager.model.ProfileData

class CountryPrefManager {

    var preferences: SharedPreferences? = null

    /**
     * Only the first SharedPreferences passed is kept; later calls are ignored.
     */
    fun init(sharedPreferences: SharedPreferences) {
        preferences = preferences ?: sharedPreferences
    }

    companion object {
        @JvmField var instance: CountryPrefManager? = null

        /**
         * Creates the instance on the first call and returns that same one afterwards; the public
         * instance field can also be set directly.
         */
        fun getInstance(): CountryPrefManager {
            if (instance == null) instance = CountryPrefManager()
            return instance!!
        }
    }

    fun getConstants(): Constants? {
        return try {
            // A missing key passes null to Gson, which yields null; malformed JSON is also mapped
            // to null.
            Gson().fromJson(preferences?.getString("CONSTENT", null), Constants::class.java)
        } catch (e: JsonSyntaxException) {
            null
        }
    }
    fun getCountry() = preferences?.getString("country", "")
    fun getAppLanguage() = preferences?.getString("appLanguage", "")
    fun getMultiProfileData(): List<ProfileData>? {
        // Defaults to an empty string, which Gson parses to null, so having no stored data gives
        // null rather than an empty list.
        val json: String? = preferences?.getString("MULTI_PROFILE_DATA", "")
        val type = object : TypeToken<List<ProfileData>>() {}.type
        return Gson().fromJson(json, type)
    }
    fun getPersonalizationBrowserId() = preferences?.getString("PersonalizationBrowserId", "")
    val personalizationBrowserId: String? @JvmName("browserId") get() = getPersonalizationBrowserId()
    /**
     * Uses the same empty-string default, so a missing entry also gives null.
     */
    fun getFriendlyIdResponse() = preferences?.getString("PersonalizationFriendlyIds", "")?.let {
        Gson().fromJson(it, FriendlyIdResponseModel::class.java)
    }
    fun getPersonalizationRetryCount() = preferences?.getInt("PersonalizationRetryCount", 0)
    /**
     * The setter stores 0 when given null; the getter is null only before init.
     */
    var personalizationRetryCount: Int? @JvmName("retryCount") get() = getPersonalizationRetryCount()
        @JvmName("retryCount") set(count) = setPersonalizationRetryCount(count ?: 0)


    fun getPizzaBundle(): PizzaBundle? =
        try {
            // Falls back to a built-in default JSON when the key is absent; if parsing the stored
            // or default value throws, that same default is parsed instead.
            Gson().fromJson(preferences?.getString("PIZZA_BUNDLE","{\"orientation\":\"horizontal\",\"key_en\":\"Size\",\"key_ar\":\"اختر الحجم\",\"variations\":[{\"key_en\":\"Small\",\"key_ar\":\"صغير\",\"subtitle_en\":\"Serves for 1\",\"subtitle_ar\":\"يخدم ل 1\",\"image\":\"size_small.png\",\"alternate_key_en\":\"Small, Regular\",\"alternate_key_ar\":\"صغير,عادي\"},{\"key_en\":\"Medium\",\"key_ar\":\"وسط\",\"subtitle_en\":\"Serves for 2\",\"subtitle_ar\":\"يخدم ل 2\",\"image\":\"size_medium.png\",\"alternate_key_en\":\"Medium\",\"alternate_key_ar\":\"وسط\"},{\"key_en\":\"Large\",\"key_ar\":\"كبير\",\"subtitle_en\":\"Serves for 3\",\"subtitle_ar\":\"يخدم ل 3\",\"image\":\"size_large.png\",\"alternate_key_en\":\"Large\",\"alternate_key_ar\":\"كبي,كبير\"}]}"),PizzaBundle::class.java)
        }catch (ex: Exception){
            Gson().fromJson("{\"orientation\":\"horizontal\",\"key_en\":\"Size\",\"key_ar\":\"اختر الحجم\",\"variations\":[{\"key_en\":\"Small\",\"key_ar\":\"صغير\",\"subtitle_en\":\"Serves for 1\",\"subtitle_ar\":\"يخدم ل 1\",\"image\":\"size_small.png\",\"alternate_key_en\":\"Small, Regular\",\"alternate_key_ar\":\"صغير,عادي\"},{\"key_en\":\"Medium\",\"key_ar\":\"وسط\",\"subtitle_en\":\"Serves for 2\",\"subtitle_ar\":\"يخدم ل 2\",\"image\":\"size_medium.png\",\"alternate_key_en\":\"Medium\",\"alternate_key_ar\":\"وسط\"},{\"key_en\":\"Large\",\"key_ar\":\"كبير\",\"subtitle_en\":\"Serves for 3\",\"subtitle_ar\":\"يخدم ل 3\",\"image\":\"size_large.png\",\"alternate_key_en\":\"Large\",\"alternate_key_ar\":\"كبي,كبير\"}]}",PizzaBundle::class.java)
        }

    fun setAccessToken(accessToken: String?) {
        saveString("access_token", accessToken)
    }

    fun setRefreshToken(refreshToken: String?) {
        saveString("refresh_token", refreshToken)
    }

    fun saveString(key: String, value: String?) {
        // apply() updates the in-memory values at once and writes to disk in the background;
        // putString with a null value acts as removing the key.
        preferences?.edit()?.putString(key, value)?.apply()
    }

    fun setPersonalizationRetryCount(count: Int) {
        preferences?.edit()?.putInt("PersonalizationRetryCount", count)?.apply()
    }
    val isArabic:Boolean
        get() = getAppLanguage().equals("Ar", ignoreCase = true)

    /** The app language, or the given one while none is stored. */
    fun getLabel(default: String): String = getAppLanguage()?.takeIf { it.isNotEmpty() } ?: default
}
