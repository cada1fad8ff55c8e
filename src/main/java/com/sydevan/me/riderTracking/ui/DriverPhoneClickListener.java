/*
 * Click handler that forwards the driver's phone number from an order status to the presenter's
 * phone listener. The listener receives the number when one is present, or null when the status
 * has none. With no listener set, the click does nothing.
 */
package com.sydevan.me.riderTracking.ui;

import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel;

import app.lib.core.common.support.util.ClickDispatcher;

public final class DriverPhoneClickListener implements ClickDispatcher.Listener {
    public final RiderTrackingOrderStatusModel orderStatus;
    public final RiderTrackingPresenter presenter;

    public DriverPhoneClickListener(RiderTrackingOrderStatusModel riderTrackingOrderStatusModel, RiderTrackingPresenter riderTrackingPresenter) {
        this.orderStatus = riderTrackingOrderStatusModel;
        this.presenter = riderTrackingPresenter;
    }

    @Override
    public final void onClick() {
        String driverPhone = orderStatus.getDriverPhone();
        // z records whether the phone was delivered, so the null fallback below runs only when it
        // was not.
        boolean z = false;
        if (driverPhone != null) {
            RiderTrackingPresenter.DriverPhoneListener listener = presenter.listener;
            if (listener != null) {
                listener.onDriverPhone(driverPhone);
                z = true;
            }
            if (z) {
                return;
            }
        }
        // No phone (or no listener for it): notify with null
        RiderTrackingPresenter.DriverPhoneListener listener2 = presenter.listener;
        if (listener2 != null) {
            listener2.onDriverPhone(null);
        }
    }
}
