package app.common.core.shared.support.util;

import com.sydevan.me.ui.home.menu.checkout.OrderStatusTracker;

/** A task posted to run later; kind 1: the wait for an order's payment confirmation is over. */
public final class DelayedTask implements Runnable {
    public final Object target;
    public final int kind;

    public DelayedTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((OrderStatusTracker) target).onTimeout();
    }
}
