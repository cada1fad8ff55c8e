/*
 * Reacts to LiveData emissions for two screens chosen by kind: kind 0 expects a HomeFragment and
 * an order id string as payload, and any other kind expects a SavedAddressFragment and a
 * CountrySpecificValidation. The casts run on each emission, so kind, fragment and payload must be
 * matched by whoever builds the observer. Kind 0 turns a successful order result into either the
 * future-order reschedule prompt or an order refresh. The other kind turns a non-null user into a
 * country switch followed by an address reload.
 */
package app.common.core.shared.support.util

import android.os.Bundle
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.bottomsheets.BottomSheetFutureOrderPrompt
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.HomeRescheduleOrderListener
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment
import com.kfc.bahrain.R
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.OrderInfo
import com.torlevex.api.model.config.CountrySpecificValidation
import com.torlevex.api.model.onboarding.UserModel

class EventObserver2(
    val fragment: androidx.fragment.app.Fragment,
    val payload: Any?,
    val kind: Int
) : Observer2 {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val event = o as Event<Result<OrderInfo>>?
                val f = fragment as HomeFragment
                // Handled events are skipped, and an unsuccessful or null result does nothing.
                if (event != null
                    && !event.isAlreadyHandled
                ) {
                    val result: Result<OrderInfo>? = event.data
                    result?.let {
                        if (result.isSuccessful) {
                            val response: OrderInfo? = result.data
                            // Only a PENDING order with a non-zero advanceTime opens the prompt;
                            // any other successful response, a null one included, goes to the
                            // refresh below.
                            if (response != null && response.advanceTime != 0L && response.status != null
                                && response.status == OrderInfo.OrderStatus.PENDING
                            ) {
                                // Reads as: no prompt yet, or the stored one is neither visible
                                // nor added, so a prompt that is still shown or added is not
                                // joined by a second one.
                                if (f.futureOrderPrompt == null || !f.futureOrderPrompt?.isVisible!! && !f.futureOrderPrompt?.isAdded!!) {
                                    val orderId: String = response.id
                                    val currentRescheduleCount: Int =
                                        response.bsp.advanceOrderRescheduleCount
                                    val newTime: Long = response.advanceTime
                                    val rescheduleOrderActionListener =
                                        HomeRescheduleOrderListener(
                                            f, response
                                        )

                                    val prompt = BottomSheetFutureOrderPrompt().apply {
                                        this.orderActionListener = rescheduleOrderActionListener
                                        this.orderId = ""
                                        // The sheet receives the order id, advance time and
                                        // reschedule count through these argument keys.
                                        val args: Bundle = Bundle()
                                        args.putString("ORDER_ID", orderId)
                                        args.putLong("ADVANCE_TIME", newTime)
                                        args.putInt("CURRENT_RESH_COUNT", currentRescheduleCount)
                                        arguments = args
                                    }
                                    // Stored before show so the check above sees it on the next
                                    // emission.
                                    f.futureOrderPrompt = prompt
                                    prompt.show(
                                        f.childFragmentManager,
                                        f.futureOrderPrompt?.tag
                                    )
                                }
                            } else {
                                f.homeViewModel.refreshOrder(payload as String?, false, false)
                            }
                        }
                    }
                }
            }
            else -> {
                val loggedInUser = o as UserModel?
                val f = fragment as SavedAddressFragment
                if (loggedInUser != null) {
                    f.hideProgressDialog()

                    // The change is logged from the repository's current country to the payload's
                    // country, before the preference below is written.
                    f.savedAddressViewModel.logCountryChange(
                        f.savedAddressViewModel.countryRepository.getCountry(), (payload as CountrySpecificValidation).country,
                        "ChangeCountryOnSavedAddress",
                        "Confirm", false
                    )

                    PrefManager.setSelectedCountry((payload as CountrySpecificValidation).country)
                    f.addressSelectionHelper.reset()
                    // Addresses are reloaded and observed on the view lifecycle by
                    // FragmentStateObserver with kind 3.
                    f.savedAddressViewModel.loadAddresses().observe(
                        f.viewLifecycleOwner,
                        FragmentStateObserver(f, 3)
                    )
                } else {
                    // A null user gets only the generic error message.
                    f.showError(f.getString(R.string.txt_something_went_wrong))
                }
            }
        }
    }
}
