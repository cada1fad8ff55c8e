/*
 * Asks the backend whether the account may be deleted, or deactivates it; each call is enqueued
 * and its Result is set on the LiveData the caller passes in, which the caller then observes.
 */
package app.common.core.shared.support.util

import androidx.lifecycle.MutableLiveData
import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.deleteaccount.AccountStatus

/** The user's account on the brand's backend: whether it may be deleted now, and deactivating it. */
class AccountRepository : Repository() {
    val dataManagerProvider: DataManagerProvider = DataManagerProvider.getInstance()
    /**
     * This is a getter, so the client is looked up again on each call, and the !! throws if it is
     * null at that moment.
     */
    private val api get() = dataManagerProvider.adpDataManager.apiManager.apiClient!!

    fun getAccountStatus(liveData: MutableLiveData<Result<AccountStatus>>) {
        api.getAccountStatus().enqueue(object : NetworkCallback<AccountStatus>() {
            override fun onResponse(result: Result<AccountStatus>) {
                // This uses setValue, not postValue, so onResponse must run on the main thread.
                liveData.value = result
            }
        })
    }

    fun deactivateAccount(liveData: MutableLiveData<Result<Void>>) {
        api.deactivateAccount().enqueue(object : NetworkCallback<Void>() {
            override fun onResponse(result: Result<Void>) {
                liveData.value = result
            }
        })
    }
}
