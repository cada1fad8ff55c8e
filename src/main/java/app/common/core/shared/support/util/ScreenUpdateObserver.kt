/*
 * Dispatches a changed value to onboarding, cart, checkout, location, dine-in and OTP screens,
 * selected by the integer kind fixed at construction. Kinds 0 to 5 each cast the BaseFragment
 * target and the payload to one pair of types, and any other kind treats them as an onboarding
 * fragment and a user model. Each branch updates state on the fragment or its view models, and may
 * show bottom sheets or dialogs, call listeners or log analytics. A target of the wrong type for
 * its kind throws ClassCastException.
 */
package app.common.core.shared.support.util

import android.os.Bundle
import app.lib.core.common.support.util.BaseFragment
import com.sydevan.me.amrLogin.AmrOnBoardingFragment
import com.sydevan.me.amrLogin.model.OTPVerificationAmrFragment
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment
import com.sydevan.me.ui.home.location.addlocation.PickupDisabledDialogListener
import com.sydevan.me.ui.home.location.dinein.DineInFragment
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.sydevan.me.ui.home.menu.checkout.checkoutbottomsheet.BottomSheetNonDeliveryCheckoutJourney
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment
import com.sydevan.me.util.DialogUtils
import com.solmeno.common.base_response.Result
import com.solmeno.domain.model.response.Login
import com.solmeno.domain.model.response.LoginResponse
import com.solmeno.domain.model.response.SSOInfoResponse
import com.solmeno.presentation.QuickLoginBottomSheet
import com.solmeno.presentation.UserSelectionBottomSheet
import com.kfc.bahrain.R
import com.torlevex.api.db.entity.address.Address
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.dpod.MenuConfigModel
import com.torlevex.api.model.onboarding.UserModel
import com.torlevex.api.model.orderpreptime.OrderPrepTime

class ScreenUpdateObserver(

    val target: BaseFragment,

    val kind: Int
) : Observer2 {

    /**
     * Only kind 5 casts o to a non-null type, so a null value throws there; every other kind
     * accepts null, and several then do nothing.
     */
    override fun onChanged(o: Any?) {

        when (kind) {
            0 -> {

                val response = o as SSOInfoResponse?

                val fragment = target as AmrOnBoardingFragment

                fragment.apply {

                    response?.let {

                        // An empty login list does nothing. Otherwise the list must be an
                        // ArrayList at runtime, or the cast throws.
                        if (!it.logins.isEmpty()) {

                            val logins = it.logins as ArrayList<Login>

                            // The logins are stored on the fragment before either sheet is shown.
                            ssoLogins = logins

                            val isAmrApp = onBoardingViewModel.isAmrApp()

                            // The AMR app gets a user-selection sheet and any other app a
                            // quick-login sheet; both are built from the same logins and tagged
                            // with their class name.
                            val bottomSheetDialog = if (isAmrApp) {

                                UserSelectionBottomSheet.getInstance(

                                    logins

                                )

                            } else {

                                QuickLoginBottomSheet.getInstance(

                                    logins

                                )

                            }

                            bottomSheetDialog.show(

                                childFragmentManager, bottomSheetDialog.javaClass.name

                            )

                            // Each login adds "name phone," with empty fields left blank. Logins
                            // ("A","111") and ("","222") give "A 111, 222,", trailing comma
                            // included, and this is logged as one string.
                            val strPhoneNums = StringBuilder()
                            for (login in logins) {
                                strPhoneNums.append(if (StringUtils.isEmpty(login.name)) "" else login.name)
                                    .append(" ")
                                    .append(if (StringUtils.isEmpty(login.fullPhnNo)) "" else login.fullPhnNo)
                                    .append(",")
                            }
                            AnalyticsEvents.logSsoAccounts(strPhoneNums.toString())

                        }

                    }

                }

            }
            1 -> {

                val event = o as Event<Boolean>?

                val fragment = target as CartFragment

                fragment.apply {

                    event?.let {

                        // The cart refreshes only for an unhandled event whose data is true; data
                        // must be non-null because of !!.
                        if (!it.isAlreadyHandled && it.data!!) {

                            cartViewModel.refreshCart()

                        }

                    }

                }

            }

            2 -> {

                val event = o as Event<OrderPrepTime>?

                val fragment = target as CheckOutFragment

                fragment.apply {

                    event?.let {

                        // Once isNonDeliveryPopupShown is set, later events are ignored entirely,
                        // including the table-number prompt.
                        if (!it.isAlreadyHandled && !isNonDeliveryPopupShown) {

                            // The prep time is stored and the pending-request flag cleared before
                            // any popup decision.
                            orderPrepTime = it.data

                            isPrepTimeRequested = false

                            // The sheet may open when none exists, or when the existing one is
                            // neither visible nor added; && binds tighter than ||, so a null sheet
                            // alone is enough.
                            if (nonDeliveryBottomSheet == null || !nonDeliveryBottomSheet!!.isVisible && !nonDeliveryBottomSheet!!.isAdded) {

                                // Only a positive prep time opens the sheet; a prepTime of 0 or
                                // null skips it.
                                if (orderPrepTime != null && orderPrepTime!!.prepTime != null && orderPrepTime!!.prepTime!! > 0) {

                                    // The flag is set before the sheet is shown, so the guard
                                    // above ignores every later event.
                                    isNonDeliveryPopupShown = true

                                    val isShowFuture =

                                        checkoutViewModel.isFutureOrderEnabled(selectedStore, orderType)

                                    val bottomSheet = BottomSheetNonDeliveryCheckoutJourney(

                                        CheckOutFragment.FutureOrderCallback(this)

                                    )

                                    // The arguments carry the store, prep time, order type and
                                    // future-order flag under fixed keys.
                                    val bundle = Bundle()

                                    bundle.putParcelable("STORE", selectedStore)

                                    bundle.putParcelable("ORDER_PREP_TIME_DATA", orderPrepTime)

                                    bundle.putString("ORDER_TYPE", orderType)

                                    bundle.putBoolean("IS_SHOW_FUTURE_ORDER", isShowFuture)

                                    bottomSheet.arguments = bundle

                                    nonDeliveryBottomSheet = bottomSheet

                                    bottomSheet.show(

                                        childFragmentManager, nonDeliveryBottomSheet!!.tag

                                    )

                                    // Leaving the apply block skips the table-number check, which
                                    // only applies when the prep time is not positive.
                                    return@apply

                                }

                            }

                            // With a positive prep time but a sheet already visible or added,
                            // neither path runs. Without a positive prep time, a dine-in order
                            // whose store has table numbers enabled (enabled == 1) asks for the
                            // table number.
                            if ((orderPrepTime == null || orderPrepTime!!.prepTime == null || orderPrepTime!!.prepTime!! <= 0)) {

                                if (orderType.equals(

                                        "DINEIN", ignoreCase = true

                                    )

                                ) {

                                    if (selectedStore != null) {

                                        if (selectedStore!!.dineInTableNoObj != null) {

                                            if (selectedStore!!.dineInTableNoObj.enabled == 1) {

                                                showTableNumberDialog()

                                            }

                                        }

                                    }

                                }

                            }

                        }

                    }

                }

            }

            3 -> {

                val configModel = o as MenuConfigModel?

                val fragment = target as DeliveryPickupFragment

                fragment.apply {

                    // Each time this branch runs, it registers a LocationFragmentObserver of kind
                    // 1 on the menu config, bound to the view lifecycle.
                    locationViewModel.repository.getMenuConfig().observe(

                        viewLifecycleOwner, LocationFragmentObserver(

                            this,

                            1

                        )

                    )

                    // Edit mode skips fetching addresses; new mode switches the UI and then
                    // fetches them.
                    if (isEditMode) {

                        uiListener.onEditMode()

                    } else {

                        uiListener.onNewMode()

                        locationViewModel.fetchAddresses()

                    }

                    uiListener.setupTabs()

                    val cartListSize = cartItems?.size

                    locationViewModel.updateCartState()

                    uiListener.setupMap()

                    // A pending intent is first reported to the UI and then passed to the view
                    // model.
                    pendingIntent?.let {

                        uiListener.onIntentPending()

                        locationViewModel.handleIntent(it)

                    }

                    locationViewModel?.apply {

                        var isPickUpEnabled = false

                        // The first STORE sub type of a PICKUP config decides; configs without one are skipped
                        outer@ for (config in repository.appContainer.preferences.getAddressTypeConfigs()) {

                            // The config type must equal "PICKUP" exactly, while the sub type
                            // match ignores case. If no such pair exists, isPickUpEnabled stays
                            // false.
                            if (config.type.equals(

                                    "PICKUP"

                                )

                            ) {

                                for (subType in config.subType) {

                                    if (subType.type.equals(

                                            "STORE", ignoreCase = true

                                        )

                                    ) {

                                        isPickUpEnabled = subType.isEnable

                                        break@outer

                                    }

                                }

                            }

                        }

                        // With pickup disabled, the branch shows an alert, hides loading and
                        // returns, so pickup stores are never loaded. Otherwise stores load and
                        // loading is hidden.
                        if (!isPickUpEnabled) {

                            DialogUtils.showAlert(

                                activity,

                                getString(R.string.pick_up_address),

                                getString(R.string.pick_up_unavailable),

                                getString(R.string.ok),

                                PickupDisabledDialogListener(

                                    fragment
                                )
                            )

                            uiListener.hideLoading()

                            return

                        }

                    }

                    locationViewModel?.loadPickupStores()

                    uiListener.hideLoading()

                }

            }

            4 -> {

                val event = o as Event<Address?>?

                val fragment = target as DineInFragment

                fragment.apply {

                    event?.let {

                        // For every non-null event, the stored dine-in table code is cleared and
                        // the progress dialog hidden, whether or not an address came back.
                        PrefManager.getInstance().setDineInTableCode("")

                        hideProgressDialog()

                        // The scan flag and the view model's scan state are reset together.
                        if (isTableScanned) {

                            isTableScanned = false

                            dineInViewModel.resetTableScan()

                        }

                        val savedAddress = it.data

                        // When both a saved address and a selected store exist, the store takes
                        // the address id, the address is saved, and the listener hears of the
                        // dine-in choice with the screen type. If either is null, this is skipped.
                        if (savedAddress != null) {

                            selectedStore?.apply {

                                setId(savedAddress.id)

                                dineInViewModel.saveDineInAddress(

                                    savedAddress,

                                    selectedStore,

                                    selectedAddress,

                                    addressLabelList

                                )

                                locationListener.onDineInSelected(

                                    selectedStore,

                                    selectedAddress,

                                    addressLabelList,

                                    screenType

                                )

                            }

                        }

                        // The event value is cleared after handling; a null reaching this branch
                        // is skipped by the event?.let guard.
                        dineInViewModel.addressSavedEvent.value = null


                    }

                }

            }

            5 -> {

                val response = o as Result<LoginResponse>

                val fragment = target as OTPVerificationAmrFragment

                fragment.apply {

                    hideProgressDialog()

                    val loginResponse = response.data

                    // On success, an OTP id, when present, is stored and the pending flag cleared;
                    // success with null data changes nothing more. The return keeps a success from
                    // reaching handleFailure.
                    if (response.isSuccessful) {

                        loginResponse?.let {

                            isOtpRequestPending = false

                            otpId = it.otpId

                        }

                        return

                    }

                    // Failures are passed to the view model with the response's failure payload.
                    otpViewModel.handleFailure(

                        response.pelroliaFailureResponse

                    )

                }

            }

            else -> {

                val response = o as UserModel?

                val fragment = target as OnBoardingFragment

                fragment.apply {

                    hideProgressDialog()

                    // After the progress dialog is hidden, a guest login continues as guest.
                    // Otherwise login success is reported with no user and the view model's login
                    // source.
                    if (isGuestLogin) {

                        loginHelper.continueAsGuest()

                    } else {

                        loginHelper.onLoginSuccess(

                            null, onBoardingViewModel.loginSource
                        )

                    }

                }

            }

        }

    }

}
