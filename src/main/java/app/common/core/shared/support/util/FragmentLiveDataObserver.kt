/*
 * Dispatches each LiveData value by kind to one of five fragments: 0 for cart progressive coupons,
 * 1 for profile-creation failures, 2 for drive-thru branch lists, 3 for saved addresses, and any
 * other value for the network-inspector transaction list. The fragment and the value are cast on
 * every call. Kind must therefore match both the fragment type passed in and the type the observed
 * LiveData emits.
 */
package app.common.core.shared.support.util

import android.view.View
import androidx.fragment.app.Fragment
import com.sydevan.gms.location.LocationUtils
import com.sydevan.me.data.model.progressive_coupon.ProgressiveCouponResponse
import com.sydevan.me.ui.home.location.drivethru.BranchLocationCallback
import com.sydevan.me.ui.home.location.drivethru.DriveThruFragment
import com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.ui.onboarding.profilecreation.CreateProfileFragment
import com.chuckerteam.chucker.internal.ui.transaction.TransactionListFragment
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.FailureResponse
import java.util.ArrayList

/**
 * Observer of LiveData values for several fragments, selected by [kind].
 */
class FragmentLiveDataObserver(
    val fragment: Fragment,
    val kind: Int
) : Observer2 {

    @Suppress("UNCHECKED_CAST")
    override fun onChanged(o: Any?) {
        when (kind) {
            0 -> {
                val event = o as Event<ProgressiveCouponResponse>?
                val f = fragment as CartFragment
                // Coupons appear only when four things hold: the event is unhandled, its data is
                // non-null, the cart has a couponHelper, and the response's promoList has at least
                // one entry. Otherwise nothing changes.
                if (event != null
                    && !event.isAlreadyHandled
                ) { // check if event has been handled
                    event.data?.let { response ->
                        f.couponHelper?.let {
                            if (!response.promoList.isNullOrEmpty())
                                it.showProgressiveCoupons(
                                    f.subTotal,
                                    f.discountAmount,
                                    f.deliveryCharge,
                                    f.taxAmount,
                                    f.cartItems,
                                    f.cartViewModel.storeCode,
                                    f.orderMode,
                                    f.couponCode,
                                    f.userState.isLoyaltyUser(),
                                    f.totalAmount,
                                    response
                                )
                        }
                    }
                }
            }
            1 -> {
                val response = o as FailureResponse
                val f = fragment as CreateProfileFragment
                f.hideProgressDialog()
                f.showMessage(response.message)
            }
            2 -> {
                val list = o as List<*>?
                val f = fragment as DriveThruFragment
                f.hideProgressDialog()
                // Without location permission, the branch count is reported with a null location,
                // and a null list counts as 0. With permission, the list is carried by
                // BranchLocationCallback into the last-location request.
                if (!PermissionUtils.hasLocationPermission(f.activity)) {
                    f.branchCallback.onBranchesLoaded(list?.size ?: 0, null)
                } else {
                    val client = LocationUtils.factory.getInstance(f.requireActivity())
                    client.getLastLocation(BranchLocationCallback(f, list))
                }
            }
            3 -> {
                val list = o as List<Nothing>
                val f = fragment as SavedAddressFragment
                f.hideProgressDialog()
                // A fresh ArrayList copy is submitted, so the adapter always receives a list
                // instance distinct from the one emitted.
                f.addressAdapter.submitList(ArrayList(list))
            }
            else -> {
                val list = o as List<Nothing>
                val f = fragment as TransactionListFragment
                val adapter = f.transactionsAdapter
                adapter.transactions = list
                // The adapter is given no row-level change information, so every row is redrawn;
                // the empty-state group is visible only when the list is empty.
                adapter.notifyDataSetChanged()
                f.transactionsBinding.emptyStateGroup.visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
            }
        }
    }
}
