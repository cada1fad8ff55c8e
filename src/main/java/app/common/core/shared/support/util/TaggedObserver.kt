/*
 * Routes a live-data value by an integer tag to one of four screens. Tag 0 opens a static page in
 * an AmrOnBoardingActivity, and tag 1 handles a UserModel result in CreateProfileAmrFragment. Tag
 * 2 handles a HomeFragment login result, and any other tag handles a UserModel result in
 * MyAddressesFragment. owner and extra are cast to the types the tag expects, so a mismatched
 * combination throws ClassCastException on the first change. A successful tag-2 login chains a
 * second request, whose result reaches the onboarding controller through ControllerObserver.
 */
package app.common.core.shared.support.util

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import com.sydevan.me.amrLogin.AmrOnBoardingActivity
import com.sydevan.me.amrLogin.CreateProfileAmrFragment
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.StaticPageFragment
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment
import com.solmeno.common.base_response.AMRPelroliaFailureResponse
import com.solmeno.common.base_response.Result
import com.solmeno.common.preference.SolmeNoPrefManager
import com.solmeno.domain.model.request.LoginRequest
import com.solmeno.domain.model.response.AmrStaticPageDataResponse
import com.solmeno.domain.model.response.LoginResponse
import com.kfc.bahrain.R
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest
import com.torlevex.api.network.NetworkManager
import com.torlevex.preference.CountryPrefManager

import java.net.HttpURLConnection

/**
 * extra is a title String for tag 0, a LoginRequest for tag 2, and a CountrySpecificValidation for
 * tag 1 and the default branch.
 */
class TaggedObserver(
@JvmField val tag: Int,
@JvmField val owner: Any,
@JvmField val extra: Any
) : DataObserver<Any?> {
    override fun onChanged(t: Any?) {
        when (tag) {
            0 -> (owner as AmrOnBoardingActivity).apply {
                val result = t as Result<*>?
                if (result != null && !StringUtils.isEmpty((result.data as AmrStaticPageDataResponse).url)) {
                    // The type compares case-insensitively, so "html" and "HTML" both load in-app.
                    // Any type other than HTML or PDF also falls back to the in-app
                    // StaticPageFragment.
                    val isHtml = (result.data as AmrStaticPageDataResponse).type.equals("HTML", ignoreCase = true)
                    val title = extra as String
                    if (isHtml) {
                        replaceFragment(R.id.fl_container,
                                        StaticPageFragment.newInstance(title, (result.data as AmrStaticPageDataResponse).url), "StaticPageFragment")
                    } else if ((result.data as AmrStaticPageDataResponse).type.equals("PDF", ignoreCase = true)) {
                        // PDF pages are handed to an external viewer
                        try {
                            // If no app can open the url, the exception is swallowed and nothing
                            // is shown.
                            startActivity(
                                Intent(Intent.ACTION_VIEW, Uri.parse((result.data as AmrStaticPageDataResponse).url)))
                        } catch (e: ActivityNotFoundException) {
                        }
                    } else {
                        replaceFragment(R.id.fl_container,
                                        StaticPageFragment.newInstance(title, (result.data as AmrStaticPageDataResponse).url), "StaticPageFragment")
                    }
                }
            }
            1 -> (owner as CreateProfileAmrFragment).apply {
                // The progress dialog is hidden before either outcome.
                hideProgressDialog()
                when (t as UserModel?) {
                    null -> showError(getString(R.string.txt_something_went_wrong))
                    else -> viewModel.run {
                        // getCountry is read before applyCountry runs, so the tracked "from"
                        // country is the one in effect before the change.
                        trackCountryChange(appContainer.getCountry(), (extra as CountrySpecificValidation).country,
                                           "ChangeCountryDialogOnCreateProfile", "Done", false)
                        applyCountry((extra as CountrySpecificValidation), true)
                    }
                }
            }
            2 -> (owner as HomeFragment).apply {
                val result = t as Result<*>?
                hideProgressDialog()
                val data = result!!.data as LoginResponse?
                if (result.isSuccessful) {
                    if (data != null) {
                        // The phone number is saved before the status code is checked, so it is
                        // stored even when a non-200 status then shows an error.
                        LoyaltyPrefManager.Instance.instance.saveUserPhn((extra as LoginRequest).phoneNumber)
                        when (result.statusCode) {
                            HttpURLConnection.HTTP_OK -> {
                                onboardingController.repository.appContainer.prefManager.setFirstLogin(data.firstLogin)
                                // The CountryPrefManager singleton is created lazily here if
                                // absent, so the temp_token copy of the loyalty access token
                                // always has somewhere to go.
                                if (CountryPrefManager.instance == null) {
                                    CountryPrefManager.instance = CountryPrefManager()
                                }
                                CountryPrefManager.instance!!.saveString("temp_token",
                                                                         SolmeNoPrefManager.Instance.loyaltyPrefManager.accessToken)
                                val fullPhnNo = data.fullPhnNo
                                val controller = onboardingController
                                val request = VerifyAtBrandRequest(fullPhnNo, "OTP")
                                val repository = controller.repository
                                // The device id is set on the shared headers before verifyATBrand
                                // is issued.
                                NetworkManager.HeaderData.deviceId = repository.getDeviceId()
                                // The response arrives through this live data and is observed by the controller
                                val liveData = ApiLiveData<Any?>()
                                repository.onboardingApi.verifyATBrand(request, liveData)
                                // Adding the source to the controller's mediator lets the
                                // controller observe the verify response without this observer
                                // holding on to it.
                                controller.mediatorLiveData.addSource(liveData, ControllerObserver(controller, 3))
                            }
                            else -> showErrorMessage(result.msg)
                        }
                    } else {
                        showErrorMessage(result.msg)
                    }
                } else {
                    onboardingController.run {
                        val pelroliaFailureResponse = result.pelroliaFailureResponse
                        val failureResponse = FailureResponse()
                        failureResponse.message = pelroliaFailureResponse.message
                        failureResponse.code = pelroliaFailureResponse.code
                        // The four named statuses map one-to-one, and every other status becomes
                        // SESSION_EXPIRED.
                        failureResponse.status = when (pelroliaFailureResponse.status) {
                            AMRPelroliaFailureResponse.Status.NO_INTERNET -> FailureResponse.Status.NO_INTERNET
                            AMRPelroliaFailureResponse.Status.UNKNOWN_ERROR -> FailureResponse.Status.UNKNOWN_ERROR
                            AMRPelroliaFailureResponse.Status.EMPTY_DATA -> FailureResponse.Status.EMPTY_DATA
                            AMRPelroliaFailureResponse.Status.CONNECTION_FAILED -> FailureResponse.Status.CONNECTION_FAILED
                            else -> FailureResponse.Status.SESSION_EXPIRED
                        }
                        // Setting value directly requires the main thread, where LiveData
                        // observers deliver onChanged.
                        onboardingController.failureResponseLiveData.value = Event(failureResponse)
                    }
                }
            }
            else -> (owner as MyAddressesFragment).apply {
                // Both outcomes hide the progress dialog first.
                when (t as UserModel?) {
                    null -> {
                        hideProgressDialog()
                        showError(getString(R.string.txt_something_went_wrong))
                    }
                    else -> {
                        hideProgressDialog()
                        // The country from extra is saved as the selected country before the
                        // address list is reset and its observers are re-registered.
                        PrefManager.setSelectedCountry((extra as CountrySpecificValidation).country)
                        adapter.setItems(addresses)
                        addresses.clear()
                        adapter.notifyDataChanged()
                        // Both observers are bound to viewLifecycleOwner, so they stop when the
                        // fragment's view is destroyed.
                        adapter.viewModel.addressesLiveData.observe(viewLifecycleOwner, FragmentStateObserver(this, 6))
                        adapter.eventLiveData.observe(viewLifecycleOwner, EventDispatcher(this, 5))
                    }
                }
            }
        }
    }
}
