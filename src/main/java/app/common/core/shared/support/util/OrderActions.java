/*
 * A view model that loads an order's details and status through OrderRepoHolder's order API and
 * API manager and publishes them in live data. It also sends the order's feedback, whose result
 * goes to feedbackResult through OrderStatusListener. The analytics methods build a Bundle with
 * BundleHelper and log it, one through AnalyticsTracker and one directly through App.analytics.
 */
package app.common.core.shared.support.util;

import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.sydevan.me.App;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;

/** The order screen's view model: the order's details, its feedback, and the analytics of its actions. */
public class OrderActions extends BaseViewModel {
    public final OrderRepoHolder repository;
    public final MutableLiveData<Result<OrderInfo>> order = new MutableLiveData<>();
    public final EventLiveData<Event<Result<Void>>> feedbackResult = new EventLiveData<>();

    public OrderActions() {
        // Builds its repository from the app-wide AppContainer, so the view model can be created
        // with no arguments.
        this(new OrderRepoHolder(AppContainer.getInstance()));
    }

    public OrderActions(OrderRepoHolder repository) {
        // The same holder goes to BaseViewModel and is kept here for its orderApi and
        // dependencies.
        super(repository);
        this.repository = repository;
    }

    public void loadOrder(String orderId) {
        repository.orderApi.getOrderDetails(orderId, order::setValue);
    }

    /** Sends the rating and comment; the result reaches feedbackResult and the feedback is logged. */
    public void submitFeedback(OrderInfo orderInfo, int rating, String comment, String screen) {
        repository.orderApi.submitFeedback(orderInfo.getOrderId(), rating, comment,
                new OrderStatusListener(feedbackResult, rating, screen, "feedback", orderInfo));
    }

    /** What the user did with the rating prompt. */
    public void trackFeedbackAction(int requestCode, String action, String screen) {
        Bundle bundle = BundleHelper.create("EventCategory", "Feedback", "EventAction", action);
        // The requestCode argument is what gets logged under the Rating key.
        bundle.putInt("Rating", requestCode);
        AnalyticsTracker.logEvent(bundle, "OrderFeedback", screen);
    }

    public static void logRescheduleEvent(Address address, String orderId, int storeId, String orderType, String orderDisplayNumber,
                                          String option, String action) {
        Bundle bundle = BundleHelper.create("EventCategory", option, "EventAction", action);
        bundle.putString("OrderID", orderId);
        bundle.putInt("StoreID", storeId);
        bundle.putString("OrderType", orderType);
        bundle.putString("OrderNumber", orderDisplayNumber);
        // AddressID is left out of the bundle when no address is given.
        if (address != null) bundle.putString("AddressID", address.getId());
        App.analytics.logEvent(bundle, "RescheduleOrder");
    }

    // the order's current status (order/status/{key}), published as an event (LiveDataObserver 5)
    public final androidx.lifecycle.MediatorLiveData<Event<com.torlevex.api.model.order.OrderSatusModel>> orderStatusEvent = new androidx.lifecycle.MediatorLiveData<>();

    public void loadOrderStatus(String orderKey) {
        // Each call adds a new source to orderStatusEvent, and earlier sources stay attached. As a
        // MediatorLiveData, it forwards a source's value only once it has an active observer.
        MutableLiveData<Result<com.torlevex.api.model.order.OrderSatusModel>> status = new MutableLiveData<>();
        orderStatusEvent.addSource(status, new LiveDataObserver(this, 5));
        repository.dependencies.dataManager.getApiManager().getLatestOrderStatus(orderKey)
                .enqueue(new com.torlevex.api.repo.ListenerCallback<>(status::setValue));
    }
}
