package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.List;

/** Hands the user's latest orders to the menu as an event. */
public final class OrderHistoryObserver implements Observer<Result<List<OrderHistoryList>>> {
    public final MenuViewModel viewModel;
    public final int kind;

    public OrderHistoryObserver(MenuViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Result<List<OrderHistoryList>> value) {
        viewModel.getOrderListResult().setValue(new Event<>(value));
    }
}
