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

    @POST("address")
    fun registerAddress(@Body request: RegisterAddressRequest): Call<BaseResponse<Address>>

    @PUT("address")
    fun updateSavedAddress(@Body request: EditAddressRequest): Call<BaseResponse<Address>>

    @DELETE("address/{id}")
    fun deleteSavedAddress(@Path("id") addressId: String?): Call<BaseResponse<Void>>

    @get:GET("address")
    val addressList: Call<BaseResponse<List<Address>>>

    @POST("address/store")
    fun registerStore(@Body request: StoreRegisterRequest): Call<BaseResponse<Address>>

    @GET("menu/price")
    fun hitMenuPriceApi(@Query("priceConfig") priceConfig: String, @Query("storeId") storeId: Int): Observable<Result<List<MenuPriceModel>>>

    @GET("menu/price")
    fun hitMenuPriceApi(@Query("priceConfig") priceConfig: String, @Query("storeId") storeId: Int,
                        @Query("menuVersion") menuVersion: Int): Observable<Result<List<MenuPriceModel>>>

    @GET("menu/price")
    fun hitMenuPriceApi(@Query("priceConfig") priceConfig: String, @Query("storeId") storeId: Int,
                        @Query("orderType") orderType: Int, @Query("subOrderType") subOrderType: Int): Call<BaseResponse<List<MenuPriceModel>>>

    @GET("menu/price/favourite")
    fun hitFavMenuPriceApiObservable(@Query("priceConfig") priceConfig: String, @Query("menuKey") menuKey: String): Observable<Result<List<MenuPriceModel>>>

    @GET("menu/config")
    fun hitMenuConfigApi(@Query("orderType") orderType: String): Call<BaseResponse<PriceConfigModel>>

    @GET("menu/config")
    fun hitMenuConfigApi(@Query("storeId") storeId: Int, @Query("orderType") orderType: String): Call<BaseResponse<PriceConfigModel>>

    @GET("menu/config")
    fun hitMenuConfigApiObservable(@Query("orderType") orderType: String): Observable<BaseResponse<PriceConfigModel>>

    @GET("menu/config")
    fun hitMenuConfigApiObservable(@Query("orderType") orderType: String, @Query("storeId") storeId: Int): Observable<BaseResponse<PriceConfigModel>>

    @GET("menu/config/detail")
    fun hitMenuConfigDetailApi(@Query("orderType") orderType: String): Call<BaseResponse<MenuConfigModel>>

    @GET("menu/config/detail")
    fun hitMenuConfigDetailApi(@Query("storeId") storeId: Int, @Query("orderType") orderType: String): Call<BaseResponse<MenuConfigModel>>

    @POST("user/number")
    fun addNumber(@Body request: AddNumberRequest): Call<BaseResponse<OtpResponseData>>

    @GET("user/profile")
    fun getProfileData(): Call<BaseResponse<List<UserModel>>>

    @PUT("user/profile")
    fun hitEditProfileAPI(@Body request: EditProfileRequest): Call<BaseResponse<UserModel>>

    @GET("coupon/progressive")
    fun getProgressiveCoupon(@Query("orderType") orderType: String, @Query("totalProgressiveCoupon") total: Int,
                             @Query("userCouponSequenceNum") sequence: Int): Call<BaseResponse<ProgressiveCouponResponse>>

    @GET("coupon/progressive")
    fun getProgressiveCoupon(@Query("orderType") orderType: String, @Query("menuConfigId") menuConfigId: String): Call<BaseResponse<ProgressiveCouponResponse>>

    @GET("order/status/{key}")
    fun getCurrentOrderStatus(@Path("key") key: String): Call<BaseResponse<OrderSatusModel>>

    @POST("auth/refresh-token")
    fun refreshToken(): Call<BaseResponse<Void>>
}
