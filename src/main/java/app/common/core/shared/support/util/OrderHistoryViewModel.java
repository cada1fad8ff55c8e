package app.common.core.shared.support.util;

import com.torlevex.api.model.order.OrderHistoryResponse;

public final class OrderHistoryViewModel extends BaseViewModel {
    public final xt3 repository;
    public final ec3<OrderHistoryResponse> orderHistory;

    public OrderHistoryViewModel(xt3 repository) {
        super(repository);
        this.orderHistory = new ec3<>();
        this.repository = repository;
    }

    /**
     * No request is made when repository.d is -1. For any value other than 1, xt3.i0() is set
     * before the call. The observer is attached in every case.
     */
    public final void loadOrderHistory() {
        xt3 repository = this.repository;
        EventLiveData liveData = new EventLiveData<>();
        int status = repository.d;
        if (status != -1) {
            if (status != 1) {
                liveData.setValue(xt3.i0());
            }
            ud2 callback = new ud2(repository, liveData, 1);
            repository.e.getOrderHistoryApi(repository.d, 0, callback);
        }
        OrderHistoryObserver orderHistoryObserver = new OrderHistoryObserver(this, 5);
        this.orderHistory.a(liveData, orderHistoryObserver);
    }

    /**
     * True only when K0() holds and P0() returns 0.
     */
    public final boolean isEligible() {
        AppContainer appContainer = repository.c;
        return appContainer.a.K0() && appContainer.a.P0() == 0;
    }
}
