package app.common.core.shared.support.util;

import com.torlevex.api.model.order.OrderHistoryResponse;

public final class OrderHistoryViewModel extends BaseViewModel {
    public final OrderRepoHolder repository;
    public final androidx.lifecycle.MediatorLiveData<OrderHistoryResponse> orderHistory;

    public OrderHistoryViewModel(OrderRepoHolder repository) {
        super(repository);
        this.orderHistory = new androidx.lifecycle.MediatorLiveData<>();
        this.repository = repository;
    }

    /**
     * No request is made when repository.page is -1. For any value other than 1, OrderRepoHolder.loading() is set
     * before the call. The observer is attached in every case.
     */
    public final void loadOrderHistory() {
        OrderRepoHolder repository = this.repository;
        EventLiveData liveData = new EventLiveData<>();
        int status = repository.page;
        if (status != -1) {
            if (status != 1) {
                liveData.setValue(OrderRepoHolder.loading());
            }
            OrderHistoryPageListener callback = new OrderHistoryPageListener(repository, liveData, 1);
            repository.orderApi.getOrderHistoryApi(repository.page, 0, callback);
        }
        // The page's result goes to orderHistory, a failure to the error live data (EventObserver3's default kind).
        EventObserver3 orderHistoryObserver = new EventObserver3(this, 8);
        this.orderHistory.addSource(liveData, orderHistoryObserver);
    }

    /**
     * True only for a signed-in registered user (no guest).
     */
    public final boolean isEligible() {
        AppContainer appContainer = repository.dependencies;
        return appContainer.preferences.isLoggedIn() && appContainer.preferences.getLoginType() == 0;
    }

    // an order picked in the history opens its details (ListClickListener)
    public final androidx.lifecycle.MutableLiveData<com.torlevex.api.model.base.Event<String>> orderDetails = new androidx.lifecycle.MutableLiveData<>();

    public final void openOrderDetails(String orderId) {
        orderDetails.setValue(new com.torlevex.api.model.base.Event<>(orderId));
    }

    // one order's history entry, as an event (LiveDataObserver, its last kind; a failure goes to errorLiveData)
    public final androidx.lifecycle.MutableLiveData<com.torlevex.api.model.base.Event<com.torlevex.api.model.order.OrderHistoryList>> orderHistoryEvent = new androidx.lifecycle.MutableLiveData<>();
}
