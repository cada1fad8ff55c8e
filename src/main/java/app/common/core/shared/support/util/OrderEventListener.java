package app.common.core.shared.support.util;

import com.google.firebase.firestore.DocumentSnapshot;
import com.google.firebase.firestore.EventListener;
import com.google.firebase.firestore.FirebaseFirestoreException;
import com.sydevan.me.ui.home.menu.checkout.OrderStatusTracker;

/**
 * Listens to the order's document (user/{uid}/order/{orderId}) that the payment service writes:
 * paymentStatus SUCCESS or FAILED ends the wait; no document yet, or another status, waits on.
 */
public final class OrderEventListener implements EventListener<DocumentSnapshot> {
    public final OrderStatusTracker tracker;

    public OrderEventListener(OrderStatusTracker tracker) {
        this.tracker = tracker;
    }

    @Override
    public void onEvent(DocumentSnapshot snapshot, FirebaseFirestoreException error) {
        Object status = error == null && snapshot != null ? snapshot.get("paymentStatus") : null;
        if ("SUCCESS".equals(status) || "FAILED".equals(status)) {
            tracker.onPaymentResult("SUCCESS".equals(status));
        }
    }
}
