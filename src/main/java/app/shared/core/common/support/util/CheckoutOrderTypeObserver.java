/*
 * Watches an order type and, only when built with kind 2, passes a non-null type that differs from
 * the location fragment's current one to onOrderTypeChanged. With any other kind, every value is
 * ignored.
 */
package app.shared.core.common.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** Kind 2: from checkout, an order type other than delivery opens that type's screen. */
public final class CheckoutOrderTypeObserver implements Observer<String> {
    private final LocationFragment fragment;
    private final int kind;

    public CheckoutOrderTypeObserver(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String orderType) {
        // Null values and the type the fragment already has are dropped, so a repeat of the
        // current value does not run onOrderTypeChanged again.
        if (kind == 2 && orderType != null && !orderType.equals(fragment.getOrderType())) {
            fragment.onOrderTypeChanged(orderType);
        }
    }
}
