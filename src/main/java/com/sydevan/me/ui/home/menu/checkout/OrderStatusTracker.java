/*
 * Holds the state of one payment wait. The caller must set handler, timeoutTask and maxRetries,
 * since nothing here assigns them and onTimeout posts timeoutTask on handler. onTimeout reposts
 * that same task until the retries are used up, then drops the listener and hands the order to the
 * fragment's payment navigator. onPaymentResult ends the wait on either outcome and passes it to
 * the fragment's callback.
 */
package com.sydevan.me.ui.home.menu.checkout;

import android.os.Handler;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.firebase.firestore.ListenerRegistration;

import app.common.core.shared.support.util.DelayedTask;
import app.common.core.shared.support.util.OrderEventListener;

/**
 * The wait for a placed order's payment confirmation in Firestore (EventObserver kind 1 starts it):
 * the document's listener and the timeout; each timeout waits again until the retries are spent,
 * then the card gateway is asked for the order.
 */
public class OrderStatusTracker {
    public final CheckOutFragment fragment;
    public final FirebaseFirestore db = FirebaseFirestore.getInstance();
    public int maxRetries;
    public int retryAttempt;
    public Handler handler;
    public DelayedTask timeoutTask;
    public OrderEventListener eventListner;
    public ListenerRegistration listenerRegistration;

    public OrderStatusTracker(CheckOutFragment fragment) {
        this.fragment = fragment;
    }

    public void removeSnapshotListener() {
        if (listenerRegistration != null) listenerRegistration.remove();
        // Nulling after removal makes a second call do nothing.
        listenerRegistration = null;
    }

    public void removeTimeoutCallback() {
        // Drops only the pending post; timeoutTask itself stays set.
        if (handler != null && timeoutTask != null) handler.removeCallbacks(timeoutTask);
    }

    public void onTimeout() {
        // With maxRetries 2 and retryAttempt starting at 0, the first two timeouts repost
        // (attempts 1 and 2) and the third hands off.
        if (retryAttempt < maxRetries) {
            retryAttempt++;
            // The delay is reread on every retry and defaults to 10 seconds, so the default
            // reposts after 10000 ms; the 1000L keeps the product a long.
            int seconds = fragment.checkoutViewModel.repository.preferenceStore.storage.getSharedPreferences()
                    .getInt("FIRESTORE_NOONPAY_WAIT_TIME", 10);
            handler.postDelayed(timeoutTask, seconds * 1000L);
        } else {
            // The listener goes first, so no later snapshot can still feed this wait after the
            // hand-off.
            removeSnapshotListener();
            fragment.paymentNavigator.openNoonpayCheckout(fragment.checkoutData.getOrderPlaced().getNoonpayRedirectionUrl(),
                    fragment.checkoutData.getOrderPlaced().getOrderInfo().getId(), fragment.noonpayCallback);
        }
    }

    public void onPaymentResult(boolean paid) {
        // Both the listener and the timer stop before the callback, so neither can report again
        // once the result is given.
        removeSnapshotListener();
        removeTimeoutCallback();
        fragment.noonpayCallback.onPaymentResult(paid);
    }
}
