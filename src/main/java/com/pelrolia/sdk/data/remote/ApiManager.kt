/*
 * Lazily created singleton holding a Retrofit PelroliaService. Every request passes through an
 * OkHttp interceptor that adds a bearer token from country preferences, plus device-type,
 * app-version and brand headers. Paths resolve against NetworkManager's base URL.
 */
package com.pelrolia.sdk.data.remote

import com.torlevex.api.network.NetworkManager
import com.torlevex.preference.CountryPrefManager
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The loyalty SDK's own client (not the network layer's): the loyalty service under the app's API
 * base URL, called with the signed-in user's access token.
 */
class ApiManager private constructor() {

    val pelroliaService: PelroliaService?

    object Instance {
        private var instance: ApiManager? = null
        val apiManagerInstance: ApiManager
            get() {
                if (instance == null)
                    instance = ApiManager()
                return instance!!
            }
    }

    init {
        // The token is read on every request rather than at build time, so a token saved after
        // sign-in is used by the next call.
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = CountryPrefManager.getInstance().preferences?.getString("access_token", "") ?: ""
            chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer $token")
                .header("devicetype", "ANDROID")
                .header("appversion", NetworkManager.HeaderData.appVerison)
                .header("brand", NetworkManager.HeaderData.brandName)
                .build())
        }.build()
        // The base URL is read once, at construction, so later changes to NetworkManager's value
        // do not reach this service; Retrofit also requires it to end in "/" or build throws.
        pelroliaService = Retrofit.Builder().baseUrl(NetworkManager.HeaderData.baseUrl).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build().create(PelroliaService::class.java)
    }
}
