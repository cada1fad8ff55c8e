/*
 * Receives one page of order history, advances the repository's page counter from the response,
 * then publishes the result.
 */
package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryResponse;

/** Hands a history page to the live data and keeps which page the repository loads next. */
public final class OrderHistoryPageListener implements ResponseListener<OrderHistoryResponse> {
    public final OrderRepoHolder repository;
    public final MutableLiveData<Result<OrderHistoryResponse>> liveData;
    public final int kind;

    public OrderHistoryPageListener(OrderRepoHolder repository, MutableLiveData<Result<OrderHistoryResponse>> liveData, int kind) {
        this.repository = repository;
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void success(Result<OrderHistoryResponse> result) {
        // Only a successful result with data moves the page, so a failure leaves it unchanged. It
        // is set before setValue so that observers loading more already see the next page.
        if (result.isSuccessful() && result.getData() != null) repository.page = result.getData().getNextPage();
        liveData.setValue(result);
    }
}
