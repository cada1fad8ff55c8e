/*
 * Response listener for an order request: on success it publishes the result to live data and logs
 * order feedback analytics with the order's current status.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;

public final class OrderStatusListener implements ResponseListener<Void> {

    public final EventLiveData liveData;
    public final Integer requestCode;
    public final String screen;
    public final String source;
    public final OrderInfo order;

    public OrderStatusListener(EventLiveData liveData, Integer requestCode, String screen, String source, OrderInfo order) {
        this.liveData = liveData;
        this.requestCode = requestCode;
        this.screen = screen;
        this.source = source;
        this.order = order;
    }

    @Override
    public final void success(Result<Void> result) {
        // Observers receive the wrapped result first; the analytics call then uses the request
        // code, screen, source and the order's status code.
        liveData.setValue(new Event(result));
        String status = order.getStatus().getSt();
        OrderAnalytics.logOrderFeedback(requestCode, screen, source, status);
    }
}
