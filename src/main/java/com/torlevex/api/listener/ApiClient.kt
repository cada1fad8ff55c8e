/*
 * Retrofit interface for the app's backend: home and config, saved addresses and location checks,
 * menu prices, config and catalog, the profile and loyalty account, coupons, orders, checkout and
 * content pages. Most methods return a Call, which can be executed or enqueued once; eight menu
 * lookups return RxJava 2 Observables, which need an RxJava call adapter on the Retrofit instance.
 * Paths resolve against the base URL, except for getGatewayStatus, which takes a full URL.
 */
package com.torlevex.api.listener

import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.model.address.requestmodel.EditAddressRequest
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest
import com.torlevex.api.model.address.requestmodel.StoreRegisterRequest
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.dpod.MenuPriceModel
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.api.model.onboarding.AddNumberRequest
import com.torlevex.api.model.onboarding.EditProfileRequest
import com.torlevex.api.model.onboarding.OtpResponseData
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.model.order.OrderSatusModel
import com.torlevex.api.model.order.OrderHistoryList
import com.torlevex.api.model.menu.CategoryAndTagModel
import com.torlevex.api.model.menu.CategoryModel
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.search.SearchResponse
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse
import io.reactivex.Observable
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/** The app's REST API (Retrofit), relative to the API base URL. */
interface ApiClient {
    /** Home's widgets (guests too). */
    @GET("home")
    fun getHomeWidgets(@Query("storeId") storeId: String): Call<BaseResponse<com.torlevex.api.db.entity.home.HomeWidgetsUiDto>>

    /** The app's config for the country of the request (the server's default country while the app keeps none). */
    @GET("config")
    fun getConfig(): Call<BaseResponse<com.torlevex.api.model.config.AppConfig>>

    /**
     * Posts the request as the JSON body. The answer carries an Address, the same class AddressDao
     * stores, so it can be cached without mapping.
     */
    @POST("address")
    fun registerAddress(@Body request: RegisterAddressRequest): Call<BaseResponse<Address>>

    /**
     * Same path as registerAddress; the PUT method and the EditAddressRequest body make it an
     * edit.
     */
    @PUT("address")
    fun updateSavedAddress(@Body request: EditAddressRequest): Call<BaseResponse<Address>>

    /**
     * The id fills the path segment, and Retrofit rejects a null path value with an
     * IllegalArgumentException when the call is made.
     */
    @DELETE("address/{id}")
    fun deleteSavedAddress(@Path("id") addressId: String?): Call<BaseResponse<Void>>

    /**
     * A Kotlin property, but every read goes through Retrofit and yields a fresh Call, which
     * matters because one Call runs only once.
     */
    @get:GET("address")
    val addressList: Call<BaseResponse<List<Address>>>

    /** The delivery-zone check of a point: the store that serves it, or why none does. */
    @GET("location/validate")
    fun validateLocation(@Query("lat") lat: Double, @Query("lng") lng: Double, @Query("type") type: String,
                         @Query("orderType") orderType: String): Call<BaseResponse<com.torlevex.api.model.location.LocationValidator>>

    /** Google's reverse geocoding (on the geocoder client): the address of a point. */
    @GET("stores/nearby")
    fun getNearbyStores(@Query("lat") lat: Double, @Query("lng") lng: Double, @Query("q") name: String): Call<BaseResponse<List<com.torlevex.api.model.address.Store>>>

    /**
     * Returns the raw JsonObject rather than a BaseResponse, so callers pick out fields by hand;
     * the point arrives as one preformatted string instead of two doubles.
     */
    @GET("geocode/json")
    fun reverseGeocode(@Query("latlng") latlng: String): Call<com.google.gson.JsonObject>

    /**
     * Answers with an Address, like the address calls above.
     */
    @POST("address/store")
    fun registerStore(@Body request: StoreRegisterRequest): Call<BaseResponse<Address>>

    // The menu asks these two for a category's prices and for one product's of it.
    @GET("menu/price")
    fun hitMenuPriceApi(@Query("priceConfig") priceConfig: String, @Query("categoryId") categoryId: Int): Observable<Result<List<MenuPriceModel>>>

    /**
     * Three overloads share this path, and Retrofit sends only the queries a method declares, so
     * this one narrows the category's prices to one productId.
     */
    @GET("menu/price")
    fun hitMenuPriceApi(@Query("priceConfig") priceConfig: String, @Query("categoryId") categoryId: Int,
                        @Query("productId") productId: Int): Observable<Result<List<MenuPriceModel>>>

    /**
     * Unlike its two siblings, this one keys on the store and on integer order types, and returns
     * a Call of BaseResponse, not an Observable of Result.
     */
    @GET("menu/price")
    fun hitMenuPriceApi(@Query("priceConfig") priceConfig: String, @Query("storeId") storeId: Int,
                        @Query("orderType") orderType: Int, @Query("subOrderType") subOrderType: Int): Call<BaseResponse<List<MenuPriceModel>>>

    @GET("menu/price/favourite")
    fun hitFavMenuPriceApiObservable(@Query("priceConfig") priceConfig: String, @Query("menuKey") menuKey: String): Observable<Result<List<MenuPriceModel>>>

    @GET("menu/config")
    fun hitMenuConfigApi(@Query("orderType") orderType: String): Call<BaseResponse<PriceConfigModel>>

    /**
     * The parameters come in the order storeId, orderType here but orderType, storeId in the
     * Observable twin below, so positional callers must follow each one's order.
     */
    @GET("menu/config")
    fun hitMenuConfigApi(@Query("storeId") storeId: Int, @Query("orderType") orderType: String): Call<BaseResponse<PriceConfigModel>>

    /**
     * The same request as hitMenuConfigApi without a store, returned as an Observable for Rx
     * chains.
     */
    @GET("menu/config")
    fun hitMenuConfigApiObservable(@Query("orderType") orderType: String): Observable<BaseResponse<PriceConfigModel>>

    @GET("menu/config")
    fun hitMenuConfigApiObservable(@Query("orderType") orderType: String, @Query("storeId") storeId: Int): Observable<BaseResponse<PriceConfigModel>>

    @GET("menu/config/detail")
    fun hitMenuConfigDetailApi(@Query("orderType") orderType: String): Call<BaseResponse<MenuConfigModel>>

    @GET("menu/config/detail")
    fun hitMenuConfigDetailApi(@Query("storeId") storeId: Int, @Query("orderType") orderType: String): Call<BaseResponse<MenuConfigModel>>

    /**
     * Answers with OtpResponseData rather than a user; verifyOtp answers with a LoginResponse.
     */
    @POST("user/number")
    fun addNumber(@Body request: AddNumberRequest): Call<BaseResponse<OtpResponseData>>

    /**
     * The profile comes back as a list, not as a single UserModel.
     */
    @GET("user/profile")
    fun getProfileData(): Call<BaseResponse<List<UserModel>>>

    /**
     * changeCountry PUTs to this same path with a different body, and both answer with a
     * UserModel.
     */
    @PUT("user/profile")
    fun hitEditProfileAPI(@Body request: EditProfileRequest): Call<BaseResponse<UserModel>>

    /**
     * One of two overloads: this one sends a total and a sequence number, while the other
     * identifies the coupon by menuConfigId.
     */
    @GET("coupon/progressive")
    fun getProgressiveCoupon(@Query("orderType") orderType: String, @Query("totalProgressiveCoupon") total: Int,
                             @Query("userCouponSequenceNum") sequence: Int): Call<BaseResponse<ProgressiveCouponResponse>>

    @GET("coupon/progressive")
    fun getProgressiveCoupon(@Query("orderType") orderType: String, @Query("menuConfigId") menuConfigId: String): Call<BaseResponse<ProgressiveCouponResponse>>

    /**
     * The key fills the path segment and is URL-encoded by Retrofit.
     */
    @GET("order/status/{key}")
    fun getCurrentOrderStatus(@Path("key") key: String): Call<BaseResponse<OrderSatusModel>>

    @POST("auth/refresh-token")
    fun refreshToken(): Call<BaseResponse<Void>>

    /**
     * brand, lang and country go as query strings; getCategoryDetail and getProductDetail take the
     * same three.
     */
    @GET("menu/categories")
    fun getCategoryList(@Query("brand") brand: String, @Query("lang") lang: String, @Query("country") country: String): Call<BaseResponse<CategoryAndTagModel>>

    /**
     * Unlike getCategoryList, this returns an Observable, so it fits into Rx chains.
     */
    @GET("menu/category/{id}")
    fun getCategoryDetail(@Path("id") categoryId: Int, @Query("brand") brand: String, @Query("lang") lang: String,
                          @Query("country") country: String): Observable<BaseResponse<CategoryModel>>

    /**
     * Parses straight into ProductDbDto, the same class that ProductTable stores as JSON through
     * DbConverters.
     */
    @GET("menu/product/{id}")
    fun getProductDetail(@Path("id") productId: Int, @Query("categoryId") categoryId: Int, @Query("brand") brand: String,
                         @Query("lang") lang: String, @Query("country") country: String, @Query("version") version: Int): Observable<BaseResponse<ProductDbDto>>

    /**
     * The ids travel as one query string, and version is a String here, while getProductDetail
     * takes an Int version.
     */
    @GET("menu/products")
    fun getFavoriteCatProducts(@Query("ids") ids: String, @Query("brand") brand: String, @Query("storeCode") storeCode: String,
                               @Query("lang") lang: String, @Query("channel") channel: String, @Query("country") country: String,
                               @Query("version") version: String): Observable<BaseResponse<SearchResponse>>

    @POST("user/favourite/{id}")
    fun addFavorite(@Path("id") productId: Int): Call<BaseResponse<List<Int>>>

    /**
     * Same path as addFavorite; only the HTTP method tells adding from removing.
     */
    @DELETE("user/favourite/{id}")
    fun removeFavorite(@Path("id") productId: Int): Call<BaseResponse<List<Int>>>

    /**
     * Unpaged sibling of getOrderHistoryPage, answering with a plain list instead of a history
     * response object.
     */
    @GET("order/history")
    fun getOrderHistory(): Call<BaseResponse<List<OrderHistoryList>>>

    // orders part: history pages (pageSize 0: the server's), details, feedback, reschedule (no scheduleDate: ASAP)
    @GET("order/history")
    fun getOrderHistoryPage(@Query("page") page: Int, @Query("pageSize") pageSize: Int): Call<BaseResponse<com.torlevex.api.model.order.OrderHistoryResponse>>

    @GET("order/details/{id}")
    fun getOrderDetails(@Path("id") orderId: String): Call<BaseResponse<com.torlevex.api.model.checkoutapi.OrderInfo>>

    /**
     * The body is a hand-built JsonObject, so no request class fixes its fields; the same holds
     * for rescheduleOrder.
     */
    @POST("order/feedback")
    fun submitOrderFeedback(@Body request: com.google.gson.JsonObject): Call<BaseResponse<Void>>

    @POST("order/reschedule")
    fun rescheduleOrder(@Body request: com.google.gson.JsonObject): Call<BaseResponse<com.torlevex.api.model.checkoutapi.OrderInfo>>
    // account: the loyalty (AMR) login, OTP, profile creation, deactivation and deletion
    @POST("amr/login")
    fun amrLogin(@Body request: com.solmeno.domain.model.request.LoginRequest): Call<BaseResponse<com.solmeno.domain.model.response.LoginResponse>>

    /**
     * Takes the same LoginRequest as amrLogin; only the path differs.
     */
    @POST("amr/profile")
    fun createAmrProfile(@Body request: com.solmeno.domain.model.request.LoginRequest): Call<BaseResponse<com.solmeno.domain.model.response.LoginResponse>>

    @POST("amr/account/{id}")
    fun selectAmrAccount(@Path("id") accountId: String): Call<BaseResponse<com.solmeno.domain.model.response.LoginResponse>>

    @retrofit2.http.HTTP(method = "DELETE", path = "amr/account", hasBody = true)
    fun deleteAmrAccount(@Body request: com.solmeno.domain.model.request.DeleteRequest): Call<BaseResponse<Void>>

    @POST("amr/otp/verify")
    fun verifyOtp(@Body request: com.torlevex.api.model.onboarding.VerifyOtpRequest): Call<BaseResponse<com.solmeno.domain.model.response.LoginResponse>>

    @POST("user/verify")
    fun verifyAtBrand(@Body request: com.torlevex.api.model.onboarding.VerifyAtBrandRequest): Call<BaseResponse<UserModel>>

    @GET("user/account/status")
    fun getAccountStatus(): Call<BaseResponse<com.torlevex.api.model.deleteaccount.AccountStatus>>

    @POST("user/account/deactivate")
    fun deactivateAccount(): Call<BaseResponse<Void>>

    // location part: the profile's saved cards
    @GET("user/cards")
    fun getSavedCards(): Call<BaseResponse<List<com.torlevex.api.model.checkoutapi.SavedCard>>>

    /**
     * A plain DELETE with no body, unlike deleteAmrAccount.
     */
    @DELETE("user/account")
    fun deleteAccount(): Call<BaseResponse<Void>>
    // Checkout: payment methods (with the applied deal), prep time, future slots, placing an order,
    // and the card gateway's answer for an order.
    @GET("checkout/payment-methods")
    fun getPaymentMethods(@Query("storeId") storeId: String, @Query("orderType") orderType: String,
                          @Query("dealCode") dealCode: String): Call<BaseResponse<com.torlevex.api.model.checkoutapi.PaymentMethodsResponse>>

    @GET("checkout/prep-time")
    fun getOrderPrepTime(@Query("storeId") storeId: String): Call<BaseResponse<com.torlevex.api.model.orderpreptime.OrderPrepTime>>

    @GET("checkout/slots")
    fun getFutureOrderSlots(@Query("storeId") storeId: String): Call<BaseResponse<com.torlevex.api.model.checkoutapi.SlotsResponse>>

    /**
     * Takes the same PlaceOrderRequest type that validateCart posts, so one request object can be
     * validated and then placed.
     */
    @POST("checkout/order")
    fun placeOrder(@Body request: com.torlevex.api.model.checkoutapi.PlaceOrderRequest): Call<BaseResponse<com.torlevex.api.model.checkoutapi.PlaceOrderResponse>>

    // the cart's lines as the server validates and prices them (LiveDataObserver 0)
    @POST("cart/validate")
    fun validateCart(@Body request: com.torlevex.api.model.checkoutapi.PlaceOrderRequest): Call<BaseResponse<com.torlevex.api.model.cartModel.CartValidationResModel>>

    @GET
    fun getGatewayStatus(@retrofit2.http.Url url: String): Call<BaseResponse<com.torlevex.api.model.checkoutapi.PlaceOrderResponse>>

    // the deals whose vouchers can be applied
    @GET("promotions/deals")
    fun getDeals(): Call<BaseResponse<List<com.torlevex.api.model.promotions.Deal>>>

    // onboarding: the user's country changed (profile creation, My addresses); the server answers with the user
    @PUT("user/profile")
    fun changeCountry(@Body validation: com.torlevex.api.model.config.CountrySpecificValidation): Call<BaseResponse<UserModel>>

    // onboarding: a loyalty static page (terms, privacy)
    @GET("amr/static-page/{type}")
    fun getAmrStaticPage(@Path("type") type: String): Call<BaseResponse<com.solmeno.domain.model.response.AmrStaticPageDataResponse>>

    // the FAQ
    @GET("faq")
    fun getFaq(): Call<BaseResponse<List<com.torlevex.api.model.faq.FaqItem>>>

    // the sister apps' logins on this device (single sign-on), by the device id they share
    @GET("amr/sso-info/{deviceId}")
    fun getSsoInfo(@Path("deviceId") deviceId: String): Call<BaseResponse<com.solmeno.domain.model.response.SSOInfoResponse>>
}
