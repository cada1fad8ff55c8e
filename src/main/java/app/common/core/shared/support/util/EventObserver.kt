/*
 * Reacts to observer callbacks with one of four handlers picked by kind, casting target and the
 * value to the types that branch needs. Kind 0 forwards a UI event to a BaseActivity. Kind 1
 * applies a checkout response to CheckOutFragment and, when an order was placed, either watches
 * the order in Firestore with a timeout, opens a payment redirect, or finishes the order. Kind 2
 * passes the first user of a one-shot event to HomeFragment. Any other kind publishes a successful
 * Result from HomeResultViewModel.
 */
package app.common.core.shared.support.util

import android.os.Handler
import android.os.Looper
import android.text.TextUtils

import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.home.HomeFragment
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment
import com.app.ridertrackinglibrary.base.BaseActivity
import com.app.ridertrackinglibrary.model.UIEvent
import com.google.firebase.firestore.FirebaseFirestore
import com.torlevex.api.model.base.Event
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.checkoutapi.Data
import com.torlevex.api.model.onboarding.UserModel

class EventObserver(@JvmField val target: Any?, @JvmField val kind: Int) : Observer2 {
    override fun onChanged(it: Any?) {
        when (kind) {
            0 -> {
                BaseActivity.handleUiEvent(target as BaseActivity, it as UIEvent)
                return
            }
            1 -> {
                val event = it as Event<*>?
                val fragment = target as CheckOutFragment
                // An event already marked handled, or one with null data, changes nothing.
                if (event != null && !event.isAlreadyHandled) {
                    val data = event.data as Data?
                    if (data != null) {
                        // The data is stored and the screen reset and redrawn before any order
                        // branch runs, so every branch below sees the new checkoutData.
                        fragment.checkoutData = data
                        fragment.resetCheckoutState()
                        fragment.refreshCheckoutViews()
                        // Cart validation takes precedence: when it is present, the order
                        // placement data is not looked at.
                        if (data.getCartValidate() != null) {
                            fragment.handleCartValidation(data.getCartValidate())
                        } else if (data.getOrderPlaced() != null) {
                            // With Firestore enabled, the result is awaited through the tracker's
                            // listener and timeout, with a progress dialog shown.
                            if (data.getOrderPlaced()
                                    .isFirestoreEnable()
                            ) {
                                fragment.showProgressDialog()
                                val tracker = fragment.orderStatusTracker
                                val orderId: String = data.getOrderPlaced().getOrderInfo()
                                    .getOrderId()
                                val waitStore: PreferenceStore? =
                                    fragment.checkoutViewModel.repository.preferenceStore
                                // Both settings fall back to their defaults (10 seconds, 2
                                // retries) when the repository has no preference store. A stored
                                // value replaces them; for example, a stored wait of 15 gives a
                                // 15000 ms timeout.
                                var time = 10
                                if (waitStore != null) {
                                    time = waitStore.storage.sharedPreferences.getInt("FIRESTORE_NOONPAY_WAIT_TIME", 10)
                                }
                                val retryStore: PreferenceStore? =
                                    fragment.checkoutViewModel.repository.preferenceStore
                                var retryCount = 2
                                if (retryStore != null) {
                                    retryCount = retryStore.storage.sharedPreferences.getInt("FIRESTORE_NOONPAY_RETRY_COUNT", 2)
                                }
                                val userId: String? =
                                    PrefManager.getInstance().getUserId()
                                // The tracker is reset before a new order is watched: the retry
                                // counter goes back to 0, and any listener and timeout left from
                                // an earlier order are removed first.
                                tracker.maxRetries = retryCount
                                tracker.retryAttempt = 0
                                tracker.removeSnapshotListener()
                                tracker.removeTimeoutCallback()
                                // With an empty order ID, nothing is scheduled or listened to.
                                if (!TextUtils.isEmpty(orderId)) {
                                    val delay: Long = time.toLong()
                                    val handler: Handler? = tracker.handler
                                    val task: DelayedTask? = tracker.timeoutTask
                                    // Schedule the timeout on the existing handler or create one on the main looper
                                    if (handler != null && task != null) {
                                        handler.postDelayed(task, delay * 1000)
                                    } else {
                                        // The new handler and task are kept on the tracker, so the
                                        // next order reuses them.
                                        tracker.handler = Handler(Looper.getMainLooper())
                                        tracker.timeoutTask = DelayedTask(tracker, 1)
                                        tracker.handler!!.postDelayed(tracker.timeoutTask!!, delay * 1000)
                                    }
                                    // A fresh listener is made for each order, even when no user
                                    // ID is known and it is never attached.
                                    tracker.eventListner = OrderEventListener(tracker)
                                    // Without a user ID, only the timeout runs.
                                    if (!TextUtils.isEmpty(userId)) {
                                        val db: FirebaseFirestore =
                                            tracker.db
                                        val users = db.a("user")
                                        val userDoc = users.document(userId!!)
                                        // Builds the path user/{userId}/order
                                        val userPath = userDoc.a.a
                                        val orderSegment = StorePath.parse("order")
                                        val segments = userPath.segments
                                        // The segment list is copied before appending, so the list
                                        // held by userPath is not modified here.
                                        val list = ArrayList(segments)
                                        list.addAll(orderSegment.segments)
                                        val orderPath = userPath.withSegments(list) as StorePath
                                        val firestore = userDoc.b
                                        val orders =
                                            CollectionRef(orderPath, firestore)
                                        val orderDoc = orders.document(orderId)
                                        val listener = tracker.eventListner
                                        tracker.listenerRegistration = orderDoc.a(listener)
                                    }
                                }
                            } else if (data.getOrderPlaced()
                                    .getNoonpayRedirectionUrl() != null && !data.getOrderPlaced()
                                    .getNoonpayRedirectionUrl().isEmpty()
                            ) {
                                // A non-empty redirect URL hands the payment off with the order's
                                // id and the fragment's callback; a null or empty URL falls
                                // through to the plain success path.
                                fragment.paymentNavigator.openNoonpayCheckout(
                                    data.getOrderPlaced()
                                        .getNoonpayRedirectionUrl(),
                                    data.getOrderPlaced().getOrderInfo().getId(),
                                    fragment.noonpayCallback
                                )
                            } else {
                                // Orders placed without Firestore or a redirect finish here, and
                                // the stored REORDER_ID is removed with apply, which writes
                                // asynchronously.
                                fragment.onOrderPlaced(data)
                                val store =
                                    fragment.checkoutViewModel.repository.preferenceStore!!
                                val editor =
                                    store.storage.sharedPreferences.edit()
                                val removed = editor.remove("REORDER_ID")
                                removed.apply()
                            }
                        }
                    }
                }
                return
            }
            2 -> {
                val lst = (it as Event<*>?)?.getContentIfNotHandled() as List<*>?
                val fragment = target as HomeFragment
                // The profile is handled once (a new view of home is not given the last one). A null
                // or empty list is ignored. Only the first element is used, with
                // getIsGuest() == 0 passed as the second argument.
                if (lst != null && lst.size > 0) {
                    // The loader is hidden for any non-empty list, even if its first element is
                    // null.
                    fragment.hideLoader()
                    if (lst[0] != null) {
                        fragment.updateUserProfile(
                            lst[0] as UserModel,
                            (lst[0] as UserModel).getIsGuest() == 0
                        )
                    }
                }
                return
            }
        }
        // Any kind other than 0 to 2 lands here; the value must be a Result and the target a
        // HomeResultViewModel, or the casts throw.
        val result = it as Result<*>
        val viewModel = target as HomeResultViewModel
        // A failed result is ignored: nothing is loaded, posted or tracked.
        if (result.isSuccessful()) {
            viewModel.repository.onResultLoaded()
            // The Result is wrapped in a new Event, so observers can take its content once.
            viewModel.resultEvent.setValue(Event(result))
            ActivityHolder.trackScreen("Home Page")
        }
        return
    }
}
