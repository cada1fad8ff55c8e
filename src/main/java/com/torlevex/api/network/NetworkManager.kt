/*
 * Builds and hands out three Retrofit clients: the main API client, a geocoder client aimed at
 * HeaderData.googleBaseUrl, and a personalization client. All three are built from one shared
 * OkHttp builder. Every request passes through an interceptor that adds a retry counter, auth
 * tokens from CountryPrefManager and device and app headers from HeaderData. OkHttp's
 * authenticator hook goes to AccessTokenAuthenticator, which calls back into this class for the
 * token and browser-id refresh calls. The constructor builds all three clients at once, so
 * HeaderData.setHeaderMap has to run before the first Instance.getInstance() call, or the base
 * URLs are read while still empty.
 */
package com.torlevex.api.network

import android.content.Context
import android.os.Build
import android.text.TextUtils
import com.google.gson.GsonBuilder
import com.torlevex.api.listener.ApiClient
import com.torlevex.api.listener.PersonalizationClient
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.personalization.PersonalizationModel
import com.torlevex.api.utils.DeviceUtil
import com.torlevex.preference.CountryPrefManager
import java.util.HashMap
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit as ag4
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory as ej4
import retrofit2.converter.gson.GsonConverterFactory as r82
import retrofit2.Call as u50

class NetworkManager {
    /**
     * Shared builder: each service getter calls build() on it, so every client gets the same
     * authenticator, interceptors and timeouts.
     */
    private val httpClient: OkHttpClient.Builder
    private var retrofitBuilder: ag4.Builder? = null
    private var personalizationBuilder: ag4.Builder? = null

    private var apiClient: ApiClient? = null
    private var geoCoderClient: ApiClient? = null
    private var personalizationClient: PersonalizationClient? = null

    /**
     * httpClient must be assigned first, because each of the three service getters calls
     * httpClient.build(). The private constructor leaves Instance as the only way to create one.
     */
    private constructor() {
        this.httpClient = getHttpClient()
        this.apiClient = retrofitService
        this.geoCoderClient = googleWebRetrofitService
        this.personalizationClient = personalizationService
    }



    /**
     * Falls back to HeaderData.defaultCountry when there is no preference instance or the stored
     * country is empty. The value is uppercased with Locale.ROOT, so a stored "in" becomes "IN"
     * whatever the device locale.
     */
    private val currentCountry: String
        get() {
            var country = HeaderData.defaultCountry
            CountryPrefManager.getInstance()?.let { instance ->
                if (!TextUtils.isEmpty(instance.getCountry().toString().uppercase(Locale.ROOT)))
                    CountryPrefManager.getInstance()?.let { inst ->
                        country = inst.getCountry().toString().uppercase(Locale.ROOT)
                    }
            }
            return country
        }

    // Interceptor to add headers in request
    private val headersInterceptor: Interceptor
        get() = Interceptor { chain ->
            val requestBuilder =
                getRequestBuilderWithRetryCount(chain.request())
            // Matched by substring on the URL path, so any path containing "refresh-token" carries
            // the refresh token as the Bearer value instead of the access token.
            if (chain.request().url.toUrl().path.contains("refresh-token")) {
                val refreshToken: String? = CountryPrefManager.getInstance().preferences?.
                    getString("refresh_token", "")
                requestBuilder.header("Authorization", "Bearer $refreshToken")
            } else if (!TextUtils.isEmpty(
                    CountryPrefManager.getInstance().preferences?.
                        getString("access_token", "")
                )
            )
                // The access token is sent only when it is stored and non-empty; otherwise the
                // request goes out with no Authorization header from this interceptor.
                requestBuilder.header("Authorization", "Bearer ${CountryPrefManager.getInstance().preferences?.
                    getString("access_token", "") ?: ""}")
            // This check is separate from the Authorization branch, so a "profile" path can carry
            // both a Bearer token and tempToken.
            if (chain.request().url.toUrl().path.contains("profile"))
                if (!TextUtils.isEmpty(
                        CountryPrefManager.getInstance().preferences?.
                            getString("temp_token", "")
                    )
                ) {
                    val tempToken: String =
                        CountryPrefManager.getInstance().preferences?.
                            getString("temp_token", "") ?: ""
                    requestBuilder.header("tempToken", tempToken)
                }


            // header() replaces any existing value of the same name, so these values override
            // headers of those names set on the Retrofit interface.
            requestBuilder.header("Content-Type", "application/x-www-form-urlencoded")
            requestBuilder.header("language", language)
            requestBuilder.header("appversion", HeaderData.appVerison)
            requestBuilder.header("devicemodel", DeviceUtil.getDeviceName())
            requestBuilder.header("devicetype", "ANDROID")
            requestBuilder.header("osversion", Build.VERSION.SDK_INT.toString())
            requestBuilder.header(
                "country",
                currentCountry.uppercase(Locale.ROOT)
            )
            requestBuilder.header("deviceid", HeaderData.deviceId)
            requestBuilder.header("brand", HeaderData.brandName)
            requestBuilder.header("timezone", DeviceUtil.getDeviceTimeZone())
            requestBuilder.header("channel", HeaderData.brandChannel)
            requestBuilder.header("appbundle", HeaderData.appBundleId)
            requestBuilder.header("truecountry", HeaderData.trueCountry.uppercase(Locale.ROOT))

            chain.proceed(requestBuilder.build())
        }

    /**
     * Falls back to HeaderData.defaultLanguage unless the stored app language is non-empty. Unlike
     * the country, it is sent as stored, without uppercasing.
     */
    private val language: String
        get() {
            var language = HeaderData.defaultLanguage
            CountryPrefManager.getInstance()?.let { instance ->
                if (!TextUtils.isEmpty(instance.getAppLanguage()))
                    CountryPrefManager.getInstance()?.let { inst ->
                        language = inst.getAppLanguage()!!
                    }
            }

            return language
        }

    /**
     * At level NONE, the interceptor passes requests through without logging anything.
     */
    private val loggingInterceptor: HttpLoggingInterceptor
        get() = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE)

    /**======= Building all requests ============**/
    private fun getHttpClient(): OkHttpClient.Builder {
        val httpClient = OkHttpClient.Builder()

        // The delegate methods read the apiClient and personalizationClient fields when a
        // challenge arrives, not when this builder is made, so the fields set later in the
        // constructor are in place by then. A null return still fails at the !!.
        httpClient.authenticator(AccessTokenAuthenticator(object : AccessTokenAuthenticator.AuthDelegate {
            override fun refreshAccessToken(): u50<BaseResponse<Void>> {
                return this@NetworkManager.refreshAccessToken()!!
            }

            override fun refreshPersonalizationBrowserId(): u50<PersonalizationModel> {
                return this@NetworkManager.refreshPersonalizationBrowserId()!!
            }
        }))
        // The header interceptor is registered before the logger, so a logger at a higher level
        // would see the added headers.
        httpClient.addInterceptor(headersInterceptor)
        httpClient.addInterceptor(loggingInterceptor)
        // Read and write time out after 30 seconds; the connect timeout stays at OkHttp's default.
        httpClient.readTimeout(30000, TimeUnit.MILLISECONDS)
        httpClient.writeTimeout(30000, TimeUnit.MILLISECONDS)
        return httpClient
    }

    private val retrofitService: ApiClient
        get() {
            // Looks up the stored "base_url" with HeaderData.baseUrl as the default. With nothing
            // stored, getString returns HeaderData.baseUrl; with a stored value, the stored value
            // wins. Retrofit requires the result to end in "/".
            val baseUrl =
                CountryPrefManager.getInstance().preferences?.getString("base_url", HeaderData.baseUrl)
            var baseURL = HeaderData.baseUrl
            if (!TextUtils.isEmpty(if (baseUrl == null) HeaderData.baseUrl else baseUrl))
                baseURL = CountryPrefManager.getInstance().preferences?.
                    getString("base_url", HeaderData.baseUrl) ?: HeaderData.baseUrl
            val gson = GsonBuilder().create()
            retrofitBuilder = ag4.Builder().apply {
                baseUrl(baseURL)
                addConverterFactory(r82.create(gson))
                // Lets ApiClient methods return RxJava2 types as well as plain Call.
                addCallAdapterFactory(ej4.create())
                // Answers on the main thread, as Retrofit gives them on Android (off Dalvik it would not).
                callbackExecutor { android.os.Handler(android.os.Looper.getMainLooper()).post(it) }
            }
            retrofitBuilder!!.client(httpClient.build())
            return retrofitBuilder!!.build().create(ApiClient::class.java)
        }

    /**
     * Has no RxJava2 call adapter, so ApiClient methods that need one can't be served by this
     * instance. It also reassigns retrofitBuilder, so that field holds whichever builder was made
     * last.
     */
    private val googleWebRetrofitService: ApiClient
        get() {
            val gson = GsonBuilder().create()
            retrofitBuilder = ag4.Builder().apply {
                baseUrl(HeaderData.googleBaseUrl)
                addConverterFactory(r82.create(gson))
            }
            retrofitBuilder!!.client(httpClient.build())
            return retrofitBuilder!!.build().create(ApiClient::class.java)
        }

    private val personalizationService: PersonalizationClient
        get() {
            // Uses the stored "PersonalizationBaseUrl" when it is non-empty. With nothing stored,
            // it falls back to HeaderData.personalizationBaseUrl.
            val baseUrl =
                CountryPrefManager.getInstance().preferences?.
                    getString("PersonalizationBaseUrl", "") ?: ""
            val personalizationBaseURL = if (baseUrl.isEmpty()) HeaderData.personalizationBaseUrl else CountryPrefManager.getInstance().preferences?.
                getString("PersonalizationBaseUrl", "")!!
            val gson = GsonBuilder().create()
            personalizationBuilder = ag4.Builder().apply {
                baseUrl(personalizationBaseURL)
                addConverterFactory(r82.create(gson))
                addCallAdapterFactory(ej4.create())
            }
            personalizationBuilder!!.client(httpClient.build())
            return personalizationBuilder!!.build().create(PersonalizationClient::class.java)
        }

    /**
     * Copies the request with its method and body, and sets retrycount one above the incoming
     * value. No header gives "1"; an incoming "2" gives "3".
     */
    private fun getRequestBuilderWithRetryCount(request: Request): Request.Builder {
        val retryCount: Int =
            if (TextUtils.isEmpty(request.header("retrycount"))) 1 else Integer.valueOf(
                request.header("retrycount")!!
            ) + 1
        return request.newBuilder().method(request.method, request.body).header(
            "retrycount",
            retryCount.toString()
        )
    }

    /**
     * Returns null when apiClient is unset. The authenticator delegate turns that null into an
     * exception through its !!.
     */
    private fun refreshAccessToken(): u50<BaseResponse<Void>>? {
        return apiClient?.refreshToken()
    }

    private fun refreshPersonalizationBrowserId(): u50<PersonalizationModel>? {
        // Sends the stored "PersonalizationClientId", or "" when the key is absent.
        return personalizationClient?.hitGenerateBrowserIdAPI(
                CountryPrefManager.getInstance().preferences?.
                    getString("PersonalizationClientId", "")
        )
    }

    /**
     * Holds whatever Context the caller sets; nothing in this class reads it.
     */
    object AppContext {
        var appContext: Context? = null

        fun setContext(context: Context) {
            appContext = context
        }
    }

    object Instance {
        private var instance: NetworkManager? = null

        @Synchronized
        fun getInstance(): NetworkManager {
            if (instance == null) {
                instance = NetworkManager()
            }
            return instance!!
        }
    }

    /**
     * The constructor already fills this field, so normally the cached client is returned. A
     * "base_url" preference changed after creation does not reach it.
     */
    fun getApiClientInstance(): ApiClient {
        if (apiClient == null)
            apiClient = retrofitService
        return apiClient!!
    }

    /**
     * Rebuilds the geocoder client only if its field is null; otherwise it returns the instance
     * made in the constructor.
     */
    fun getGeoCoderClientInstance(): ApiClient {
        if (geoCoderClient == null)
            geoCoderClient = googleWebRetrofitService
        return geoCoderClient!!
    }

    /**
     * Rebuilds the personalization client only if its field is null. A "PersonalizationBaseUrl"
     * preference changed after creation does not reach the cached client.
     */
    fun getPersonalizationClientInstance(): PersonalizationClient {
        if (personalizationClient == null)
            personalizationClient = personalizationService
        return personalizationClient!!
    }

    /**
     * Process-wide mutable values. The header fields are read on every request, while the base
     * URLs are read only when a client is built.
     */
    object HeaderData {
        var trueCountry: String = ""
        var brandName: String = ""
        var appBundleId: String = ""
        var appVerison: String = ""
        var deviceId: String = ""
        var brandChannel: String = ""
        var baseUrl: String = ""
        var personalizationBaseUrl: String = ""
        var defaultCountry: String = ""
        var defaultLanguage: String = ""
        var googleBaseUrl: String = "https://maps.googleapis.com/"
        /**
         * Only keys present in the map overwrite a field, and an empty map changes nothing. A key
         * mapped to null stores the text "null", because Any?.toString() returns "null". Callers
         * must use these exact key spellings, including "appVerison".
         */
        fun setHeaderMap(headerMap: HashMap<String, String?>) {
            if (headerMap.isNotEmpty()) {
                if (headerMap.containsKey("trueCountry"))
                    trueCountry = headerMap["trueCountry"].toString()
                if (headerMap.containsKey("brandChannel"))
                    brandChannel = headerMap["brandChannel"].toString()
                if (headerMap.containsKey("brandName"))
                    brandName = headerMap["brandName"].toString()
                if (headerMap.containsKey("appVerison"))
                    appVerison = headerMap["appVerison"].toString()
                if (headerMap.containsKey("deviceId"))
                    deviceId = headerMap["deviceId"].toString()
                if (headerMap.containsKey("appBundleId"))
                    appBundleId = headerMap["appBundleId"].toString()
                if (headerMap.containsKey("BASE_URL"))
                    baseUrl = headerMap["BASE_URL"].toString()
                if (headerMap.containsKey("PERSONALIZATION_BASE_URL"))
                    personalizationBaseUrl = headerMap["PERSONALIZATION_BASE_URL"].toString()
                if (headerMap.containsKey("DEFAULT_COUNTRY"))
                    defaultCountry = headerMap["DEFAULT_COUNTRY"].toString()
                if (headerMap.containsKey("DEFAULT_LANGUAGE"))
                    defaultLanguage = headerMap["DEFAULT_LANGUAGE"].toString()
            }
        }
    }

}
