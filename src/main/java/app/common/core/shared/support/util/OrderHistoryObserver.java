package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

/** Hands the user's latest orders to the menu as an event (kind 4). */
public final class OrderHistoryObserver implements Observer<Result<?>> {
    public final Object target;
    public final int kind;

    public OrderHistoryObserver(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onChanged(Result<?> value) {
        ((MenuViewModel) target).getOrderListResult().setValue(new Event(value));
    }
}
