/*
 * Routes a changed value to one of several screens, chosen by the integer kind given at
 * construction. Kinds 0 to 5 each cast the target and the payload to one fixed pair of types, and
 * every other kind treats them as a saved-address fragment and an address list. Each branch reads
 * the payload and then updates fields or view models on the target, and it may also show UI, call
 * listeners or send analytics. The target must be the type its kind expects, because a mismatched
 * cast throws ClassCastException.
 */
package app.common.core.shared.support.util

import android.view.LayoutInflater
import android.view.View
import com.sydevan.me.amrLogin.CreateProfileAmrFragment
import com.sydevan.me.data.model.DetailProductCustomizationCart
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.HomeActivity
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressLocationListener
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.ui.home.profile.favorite.MyFavoriteProductFragment
import com.sydevan.me.util.CancelBottomSheetListener
import com.sydevan.me.util.ContinueClickListener
import com.sydevan.me.util.DismissBottomSheetListener
import com.solmeno.domain.model.response.LoyaltyRedirectionModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.pelrolia.sdk.R
import com.pelrolia.sdk.common.preference.LoyaltyPrefManager
import com.pelrolia.sdk.databinding.BottomsheetWalaaProfileBinding
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.model.search.SearchResponse
import com.sydevan.gms.location.LocationUtils

/**
 * target is held as Any and cast only inside onChanged, so a wrong target for a kind fails when a
 * value arrives, not at construction.
 */
class FragmentChangeObserver2(

    val target: Any,

    val kind: Int

) : Observer2 {

    /**
     * Kinds 1 and 4 cast o to a non-null type, so a null value throws there; the other kinds
     * accept null.
     */
    override fun onChanged(o: Any?) {

        when (kind) {

            0 -> {

                val event = o as Event<DetailProductCustomizationCart>?

                val fragment = target as CartFragment

                fragment.apply {

                    // A null event is ignored, and an event already marked handled is skipped, so
                    // the same customization is not applied twice.
                    event?.let {

                        if (!it.isAlreadyHandled) {

                            cartViewModel.updateProductCustomization(it.data)

                        }

                    }

                }

            }

            1 -> {

                val event = o as Event<Result<UserModel>>

                val fragment = target as CreateProfileAmrFragment

                fragment.apply {

                    // The progress dialog is hidden before the checks, so it closes whether the
                    // login is accepted or rejected.
                    if (!event.isAlreadyHandled) {

                        hideProgressDialog()

                        // Both the result and its user data must be non-null here, or !! throws
                        // NullPointerException.
                        val response = event.data!!

                        val userModel = response.data!!

                        // The login is accepted only when the stored country code equals the
                        // user's country ignoring case (for example "ae" and "AE") and phnVerified
                        // or emailVerified is 1. Otherwise the response message is shown as an
                        // error and nothing is saved.
                        if (PrefManager.getCountryCode().equals(

                                userModel.country, ignoreCase = true

                            ) && (userModel.phnVerified == 1 || userModel.emailVerified == 1)

                        ) {

                            // The user is saved first. The new-user hook then runs only when
                            // newUser is set, and onLoginSuccess and the analytics event follow
                            // for every accepted user.
                            PrefManager.getInstance().saveUser(userModel)

                            if (userModel.newUser) {

                                viewModel.onNewUserCreated(userModel)

                            }

                            viewModel.onLoginSuccess(userModel, viewModel.loginSource)

                            AnalyticsEvents.sendLoginComplete("Guest Checkout", viewModel.loginSource)

                        } else {

                            showError(response.message)

                        }
                    }

                }

            }

            2 -> {

                // A null string is stored as is, which clears driveThruInput.
                val s = o as String?
                (target as DriveThruFragment).driveThruInput = s

            }

            3 -> {

                val response = o as LoyaltyRedirectionModel?

                val activity = target as HomeActivity

                activity.apply {

                    response?.let {

                        // Only an explicit false shows the sheet; a null response, or an isValid
                        // that is null or true, does nothing.
                        if (it.isValid == false) {

                            val solmeNoPopupData =

                                LoyaltyPrefManager.Instance.instance.solmeNoPopupData

                            // The text is the popup subtitle when popup data exists, otherwise a
                            // string resource, followed by the country code, a space and the phone
                            // number, with null parts becoming empty. For example, subtitle "S",
                            // cCode "+0" and a null phnNo give "S+0 " with a trailing space.
                            val msg =

                                (if (solmeNoPopupData != null) solmeNoPopupData.loginPopup.subTitle

                                else getString(R.string.walaa_profile_colon)) + (if (it.cCode != null) it.cCode else "") + " " + (if (it.phnNo != null) it.phnNo else "")

                            val callback = LoyaltyContinueAction(activity)

                            val bottomSheet = BottomSheetDialog(activity)

                            // The sheet is handed to the continue action before the buttons are
                            // wired and the sheet is shown.
                            callback.sheet = bottomSheet

                            val binding = BottomsheetWalaaProfileBinding.inflate(

                                LayoutInflater.from(

                                    activity

                                )

                            )

                            bottomSheet.setContentView(binding.root)

                            // Both the window and the container with the design_bottom_sheet id
                            // must exist after setContentView, or !! throws.
                            bottomSheet.window!!.findViewById<View>(

                                com.solmeno.R.id.design_bottom_sheet

                            ).setBackgroundResource(

                                android.R.color.transparent

                            )

                            // The behavior state is set before show(), so the sheet opens in that
                            // state.
                            BottomSheetBehavior.from(

                                bottomSheet.findViewById<View>(com.solmeno.R.id.design_bottom_sheet)!!

                            ).setState(

                                3

                            )

                            binding.ivClose.setOnClickListener(

                                DismissBottomSheetListener(

                                    bottomSheet

                                )

                            )

                            binding.tvPhn.text = msg

                            val solmeNoPopupData1 =

                                LoyaltyPrefManager.Instance.instance.solmeNoPopupData

                            // Title, description and button text are replaced only when popup data
                            // exists; otherwise the layout's own texts remain.
                            solmeNoPopupData1?.let {

                                binding.tvTitle.text = it.loginPopup.title

                                binding.tvReedemText.text = it.loginPopup.desc

                                binding.btnContinue.text =

                                    it.loginPopup.cta

                            }

                            binding.btnCancel.setOnClickListener(

                                CancelBottomSheetListener(

                                    bottomSheet

                                ))

                            binding.btnContinue.setOnClickListener(

                                ContinueClickListener(callback))

                            bottomSheet.show()

                        }
                    }

                }

            }

            4 -> {

                val response = o as Result<*>

                // In this kind the target is a MenuViewModel.
                val fragment = target as MenuViewModel

                fragment.apply {

                    // orderListResult receives the wrapped result on both outcomes, and a failure
                    // also posts its failureResponse to failureEvent.
                    if (response.isSuccessful) {

                        orderListResult.value =

                            Event(response)

                    } else {

                        orderListResult.value =

                            Event(response)

                        failureEvent.value = Event(response.failureResponse)

                    }

                }

            }

            5 -> {

                val event = o as Event<*>?

                val fragment = target as MyFavoriteProductFragment

                fragment.apply {

                    event?.let {

                        // An unhandled event with non-null content refreshes both lists. Anything
                        // else falls through to the shimmer-off, empty-view path at the end.
                        if (!it.isAlreadyHandled && it.peekContent() != null) {

                            // favoriteProducts is filled from data and allFavoriteProducts from
                            // peekContent(). Each list is cleared first, so a null product list
                            // leaves it empty.
                            val response = it.data as SearchResponse

                            val productList = response.getmProductUiDtos()
                            favoriteProducts.clear()

                            if (productList != null) {

                                favoriteProducts.addAll(productList)

                            }

                            val peekResponse = it.peekContent() as SearchResponse
                            val peekedProductList = peekResponse.getmProductUiDtos()
                            allFavoriteProducts.clear()

                            if (peekedProductList != null) {
                                allFavoriteProducts.addAll(peekedProductList)
                            }

                            // A non-empty favorites list binds the adapter; an empty one resets
                            // favorites, hides the shimmer and shows the empty view.
                            if (favoriteProducts != null && favoriteProducts.size > 0) {

                                showEmptyView(false)

                                bindFavorites(productsAdapter, true)

                            } else {

                                resetFavorites()

                                showShimmer(false)

                                showEmptyView(true)

                            }

                            // Returning here skips the fallback below, which would otherwise show
                            // the empty view over a bound list.
                            return

                        }

                    }

                    showShimmer(false)

                    showEmptyView(true)

                }

            }

            else -> {

                // Any kind outside 0 to 5 lands here, so every unrecognized kind is treated as a
                // saved-address update.
                val response = o as List<Address>?

                val fragment = target as SavedAddressFragment

                fragment.apply {

                    hideProgressDialog()
                    // addresses is assigned before the checks, so the count passed later reads
                    // this same list.
                    addresses = response

                    // A null or empty list closes this screen and opens add-address with the
                    // current order type and source screen, and the location check below still
                    // runs.
                    if (response == null || response.size == 0) {

                        addressListener.onBackClicked()
                        addressListener.openAddAddress(orderType, sourceScreen)

                    }
                    // With location off, the listener gets the address count (0 for null) and no
                    // location. With it on, a location request starts with a
                    // SavedAddressLocationListener wrapping this fragment.
                    if (!DirectionUtils.isLocationEnabled(activity)) {

                        addressListener.onAddressesLoaded(if (addresses != null) addresses!!.size else 0, null)

                    } else {

                        LocationUtils.getInstance(requireActivity()).requestLocation(SavedAddressLocationListener(this))

                    }

                }

            }

        }

    }

}
