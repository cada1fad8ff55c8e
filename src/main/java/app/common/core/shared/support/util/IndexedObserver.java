package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;

/** Kind 1: the reschedule answer for the order screen, with the date asked for (null: as soon as possible). */
public final class IndexedObserver implements Observer<Result<OrderInfo>> {
    public final int kind;
    public final Object target;
    public final Object extra;

    public IndexedObserver(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }

    @Override
    public void onChanged(Result<OrderInfo> result) {
        ((OrderStatusFragment) target).onRescheduled(result, (String) extra);
    }
}
