/*
 * Sends personalization events through a repository bound to the adp data manager. Each entry
 * point first resets the stored retry count to zero. It then sends only when a non-empty
 * personalization browser id is stored; otherwise the event is dropped.
 */
package app.common.core.shared.support.util

import com.torlevex.api.repo.PersonalizationADPRepo
import com.torlevex.preference.CountryPrefManager
import java.util.HashMap
import androidx.lifecycle.MutableLiveData as ResultLiveData

object PersonalizationAnalytics {
    val dataManagerProvider: DataManagerProvider = DataManagerProvider.getInstance()
    val personalizationHelper = PersonalizationADPRepo(dataManagerProvider.adpDataManager)
    /**
     * The returned live data is handed to the callback. When no id is stored nothing is sent, so
     * it gets no value from this method.
     */
    fun logCallFlow(eventName: String, eventData: HashMap<*, *>): ResultLiveData<Any> {
        val response = ResultLiveData<Any>()
        resetCountry()
        if (CountryPrefManager.instance == null) {
            CountryPrefManager.instance = CountryPrefManager()
        }
        val country = CountryPrefManager.instance!!
        val id = country.personalizationBrowserId
        if (!id.isNullOrEmpty())
        personalizationHelper.logCallFlowEvents(eventName, eventData as Map<String, Any?>, CallFlowCallback(response))
        return response
    }

    fun logIdentity(eventName: String, eventData: HashMap<*, *>) {
        resetCountry()
        val country = dataManagerProvider.adpDataManager.prefManager
        // Unlike the other two methods, this one reads the id from the data manager's preference
        // manager, which may be null, rather than from CountryPrefManager.instance.
        val id = country?.personalizationBrowserId
        if (!id.isNullOrEmpty()) personalizationHelper.logIdentityEvents(eventName, eventData as Map<String, Any?>, IdentityEventCallback())
    }

    fun logProductView(){
        resetCountry()
        if (CountryPrefManager.instance == null) {
            CountryPrefManager.instance = CountryPrefManager()
        }
        val country = CountryPrefManager.instance!!
        val id = country.personalizationBrowserId
        if (!id.isNullOrEmpty())
        personalizationHelper.logViewEvents("PRODUCT_DETAIL",ViewEventCallback())
    }

    /** Sets the personalization retry count back to zero, creating the shared preferences if needed. */
    fun resetCountry(){
        if (CountryPrefManager.instance == null) {
            CountryPrefManager.instance = CountryPrefManager()
        }
        val country = CountryPrefManager.instance!!
        country.personalizationRetryCount = 0
    }

}
