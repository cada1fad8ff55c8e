/*
 * Declares the repository contracts for addresses, menu prices and configs, profile, progressive
 * coupons and personalization events. Results reach the caller in one of three ways: a
 * ResponseListener callback that receives a Result, an RxJava Observable the caller subscribes to,
 * or a MutableLiveData the caller supplies and observes. Most listener parameters are nullable, so
 * an implementation has to handle a call with no listener.
 */
package com.torlevex.api.listener.apis

import androidx.lifecycle.MutableLiveData
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.model.address.Store
import com.torlevex.api.model.address.requestmodel.EditAddressRequest
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest
import com.torlevex.api.model.base.BaseResponse
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.dpod.MenuPriceModel
import com.torlevex.api.model.dpod.PriceConfigModel
import com.torlevex.api.model.onboarding.AddNumberRequest
import com.torlevex.api.model.onboarding.EditProfileRequest
import com.torlevex.api.model.onboarding.OtpResponseData
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.model.personalization.CallflowResponseModel
import com.torlevex.api.model.personalization.LargeBannerResponse
import com.torlevex.api.model.personalization.PersonalisedLargeBannerRequest
import com.torlevex.api.model.personalization.PersonalizationModel
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse
import io.reactivex.Observable

// The repos' contracts: what each repo offers the app.

interface AddressApis {
    /**
     * Takes the ten fields of RegisterAddressRequest's primary constructor one by one; the
     * overload below takes a built request, which can also carry flat, floor, tag and store id.
     */
    fun registerAddress(latitude: Double, longitude: Double, address: String?, buildingNumber: String?, streetName: String?,
                        area: String?, city: String?, state: String?, postalCode: String?, country: String?,
                        registerAddressListener: ResponseListener<Address>?)
    fun registerAddress(registerAddressRequest: RegisterAddressRequest, registerAddressListener: ResponseListener<Address>?)
    /**
     * Typed Void, so the listener learns only whether the delete worked, with no data.
     */
    fun deleteSaveAddress(addressID: String?, deleteAddressListener: ResponseListener<Void>?)
    fun getAddressList(addressListListener: ResponseListener<List<Address>>?)
    /**
     * The reply is an Address, the same type that a delivery-address registration returns.
     */
    fun registerStore(store: Store?, phoneNumber: String?, registerStoreListener: ResponseListener<Address>?)
    fun updateAddress(editAddressRequest: EditAddressRequest, listener: ResponseListener<Address>?)
}

interface DPODApis {
    /**
     * These overloads return a nullable Observable wrapping Result, so callers null-check before
     * subscribing; the listener overload instead takes order and sub-order type and returns
     * nothing.
     */
    fun hitMenuPriceApi(priceConfig: String, storeId: Int): Observable<Result<List<MenuPriceModel>>>?
    fun hitMenuPriceApi(priceConfig: String, storeId: Int, menuVersion: Int): Observable<Result<List<MenuPriceModel>>>?
    fun hitMenuPriceApi(priceConfig: String, storeId: Int, orderType: Int, subOrderType: Int,
                        responseListener: ResponseListener<List<MenuPriceModel>>?)
    fun hitFavMenuPriceApiObservable(priceConfig: String, menuKey: String): Observable<Result<List<MenuPriceModel>>>?
    fun hitMenuConfigApi(storeId: Int, orderType: String, responseListener: ResponseListener<PriceConfigModel>?)
    /**
     * Unlike the other Observables, this one wraps the raw BaseResponse envelope, so the
     * subscriber reads statusCode and message itself instead of a Result status.
     */
    fun hitMenuConfigApiObservable(storeId: Int, orderType: String): Observable<BaseResponse<PriceConfigModel>>?
    fun hitMenuConfigDetailApi(storeId: Int, orderType: String, menuConfigListener: ResponseListener<MenuConfigModel>?)
}

/**
 * Listeners and LiveData here are non-null; two methods post their Result into a LiveData the
 * caller owns rather than calling back.
 */
interface ProfileApis {
    fun addNumber(addNumberRequest: AddNumberRequest, liveData: MutableLiveData<Result<OtpResponseData>>)
    fun getProfileData(listener: ResponseListener<List<UserModel>>)
    fun hitEditProfileAPI(editProfileRequest: EditProfileRequest, editProfileLiveData: MutableLiveData<Result<UserModel>>)
}

interface ProgressiveCouponsApis {
    /**
     * One overload picks the coupon by total count and the user's sequence number, the other by
     * menu config id.
     */
    fun getProgressiveCoupon(orderType: String, totalProgressiveCoupon: Int, userCouponSequenceNum: Int,
                             listener: ResponseListener<ProgressiveCouponResponse>?)
    fun getProgressiveCoupon(orderType: String, menuConfigId: String, listener: ResponseListener<ProgressiveCouponResponse>?)
}

interface PersonalizationApis {
    fun fetchBrowserId(listener: ResponseListener<PersonalizationModel>?)
    fun logViewEvents(page: String?, listener: ResponseListener<PersonalizationModel>?)
    /**
     * Event payloads are maps with nullable values and may themselves be null, as may page.
     */
    fun logIdentityEvents(page: String?, events: Map<String, Any?>?, listener: ResponseListener<PersonalizationModel>?)
    fun logAddEvents(page: String?, events: Map<String, Any?>?, listener: ResponseListener<PersonalizationModel>?)
    fun logCheckoutEvents(page: String?, events: Map<String, Any?>?, listener: ResponseListener<PersonalizationModel>?)
    fun logCallFlowEvents(page: String?, mobNo: Map<String, Any?>?, listener: ResponseListener<CallflowResponseModel>?)
    fun callFlowForLargeBanner(request: PersonalisedLargeBannerRequest?, listener: ResponseListener<LargeBannerResponse>?)
}
