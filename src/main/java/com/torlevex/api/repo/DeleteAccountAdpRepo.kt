package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.network.ADPDataManager

/** Deletes the user's account on the brand's backend. */
class DeleteAccountAdpRepo(private val dataManager: ADPDataManager) {
    fun hitDeleteAccountApi(callback: NetworkCallback<Void>) {
        dataManager.apiManager.apiClient?.deleteAccount()?.enqueue(callback)
    }
}
