package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryResponse;

/** Kind 5 hands a history page to the order history (a failure as its error). */
public final class OrderHistoryObserver implements Observer<Result<?>> {
    public final Object target;
    public final int kind;

    public OrderHistoryObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Result<?> value) {
        if (kind == 5) {
            OrderHistoryViewModel history = (OrderHistoryViewModel) target;
            if (value.isSuccessful()) history.orderHistory.setValue((OrderHistoryResponse) value.getData());
            else if (value.getStatus() == Result.Status.FAILURE) history.getErrorLiveData().setValue(new Event<>(value.getFailureResponse()));
        }
    }
}
