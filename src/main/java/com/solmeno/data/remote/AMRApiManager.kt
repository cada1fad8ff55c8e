package com.solmeno.data.remote

import com.torlevex.api.listener.ApiClient
import com.torlevex.api.network.NetworkManager

/** The loyalty (AMR) backend's client; its endpoints are served under the API base URL (amr/...). */
class AMRApiManager private constructor() {
    val amrPelroliaService: ApiClient? = NetworkManager.Instance.getInstance().getApiClientInstance()

    object Instance {
        val amrApiManagerInstance: AMRApiManager by lazy { AMRApiManager() }
    }
}
