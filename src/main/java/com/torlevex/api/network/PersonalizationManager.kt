/*
 * Builds the shared request parameters for personalization calls from values kept in country
 * preferences, and holds the personalization client it takes from NetworkManager. One instance is
 * created lazily through Instance, and its client is fetched once during construction.
 * getDefaultMap and getCallflowMap read the same six values and differ only in how the keys are
 * named, snake_case versus camelCase.
 */
package com.torlevex.api.network

import com.torlevex.api.listener.PersonalizationClient
import com.torlevex.preference.CountryPrefManager
import com.torlevex.preference.CountryPrefManager as SingletonHolder

class PersonalizationManager private constructor() {

  /**
   * Captured once in init, so this instance never sees a client that NetworkManager creates later.
   */
  private var personalizationClient: PersonalizationClient?

  object Instance {
    private var instance: PersonalizationManager? = null
    // Built on the first read and reused afterwards, so the constructor and its client lookup run
    // only once.
    val personalizationManagerInstance: PersonalizationManager
      get() {
        if (instance == null) {
          instance = PersonalizationManager()
        }
        return instance!!
      }
  }

  init {
    personalizationClient = NetworkManager.Instance.getInstance().getPersonalizationClientInstance()
  }

  fun getPersonalizationClient(): PersonalizationClient? {
    return personalizationClient
  }

  /**
   * Null when the preferences object is missing, and an empty string when no client id has been
   * stored.
   */
  fun getClientKey(): String? {
    return CountryPrefManager.getInstance().preferences?.getString(
        "PersonalizationClientId",
        "",
    )
  }

  fun getDefaultMap(): MutableMap<String, Any?> {
    val clientKey: String = getClientKey() ?: ""
    // SingletonHolder is an import alias for CountryPrefManager, so this line reads the same
    // singleton as the lines around it.
    val shortName: String = SingletonHolder.getInstance().getLabel("En").uppercase()
    val currencyCode: String = CountryPrefManager.getInstance().preferences
        ?.getString(
            "Currency",
            "",
        ) ?: ""
    val pointOfSale: String = (CountryPrefManager.getInstance().getCountry()
        ?.uppercase() + "-ACME")
    val browserId: String =
      CountryPrefManager.getInstance().getPersonalizationBrowserId()
          ?: ""
    // Each call returns a new mutable map, so a caller can add or change entries without affecting
    // later calls.
    return mutableMapOf<String, Any?>(
        "client_key" to clientKey,
        "channel" to "MOBILE_APP",
        "language" to shortName,
        "currency" to currencyCode,
        "pos" to pointOfSale,
        "browser_id" to browserId,
    )
  }

  fun getCallflowMap(): MutableMap<String, Any?> {
    val clientKey: String = getClientKey() ?: ""
    val shortName: String = SingletonHolder.getInstance().getLabel("En").uppercase()
    val currencyCode: String = CountryPrefManager.getInstance().preferences
        ?.getString(
            "Currency",
            "",
        ) ?: ""
    val pointOfSale: String = (CountryPrefManager.getInstance().getCountry()
        ?.uppercase() + "-ACME")
    val browserId: String =
      CountryPrefManager.getInstance().getPersonalizationBrowserId()
          ?: ""
    return mutableMapOf<String, Any?>(
        "clientKey" to clientKey,
        "channel" to "MOBILE_APP",
        "language" to shortName,
        "currencyCode" to currencyCode,
        "pointOfSale" to pointOfSale,
        "browserId" to browserId,
    )
  }
}
