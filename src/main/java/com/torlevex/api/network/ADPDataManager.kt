/*
 * Lazily builds one ADPDataManager that gathers the shared managers (country preferences, API,
 * database and personalization), so callers reach all of them through one object. The init block
 * first creates the CountryPrefManager instance if it is absent, then reads it, and takes the
 * other managers from their own lazy holders.
 */
package com.torlevex.api.network

import com.torlevex.api.db.DBManager
import com.torlevex.preference.CountryPrefManager

class ADPDataManager private constructor() {

    val apiManager: ApiManager
    /**
     * Keeps the Java getter name as getDBManager rather than the default getDbManager.
     */
    @get:JvmName("getDBManager")
    val dbManager: DBManager
    val prefManager: CountryPrefManager
    val personalizationManager: PersonalizationManager

    object Instance {

        private var instance: ADPDataManager? = null

        @JvmStatic
        val adpDataManagerInstance: ADPDataManager
            get() {
                if (instance == null)
                    instance = ADPDataManager()
                return instance!!
            }
    }

    init {
        if (CountryPrefManager.instance == null) {
            CountryPrefManager.instance = CountryPrefManager()
        }
        this.prefManager = CountryPrefManager.instance!!
        this.apiManager = ApiManager.Instance.apiManagerInstance
        this.dbManager = DBManager.DBInstance.instance
        this.personalizationManager = PersonalizationManager.Instance.personalizationManagerInstance
    }
}
