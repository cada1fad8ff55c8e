/*
 * Handles the choices of the future-order reschedule prompt shown on home. Each choice first logs
 * an event with the order's address, id, store id, type, display number, the option and the
 * action. "As soon as possible" and a picked time then ask the home view model to reschedule, with
 * progress shown until the answer; success closes the prompt and confirms, failure shows the
 * server's message.
 */
package com.sydevan.me.ui.home;

import com.kfc.bahrain.R;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import app.common.core.shared.support.util.FailureMessages;
import app.common.core.shared.support.util.OrderActions;
import app.common.core.shared.support.util.StringUtils;

/** The home prompt's choices for a future order: closed, as soon as possible, or a new time; each is logged. */
public final class HomeRescheduleOrderListener implements com.sydevan.me.ui.rescheduleorder.RescheduleOrderDialog.Listener {
    private final HomeFragment fragment;
    private final OrderInfo order;

    public HomeRescheduleOrderListener(HomeFragment fragment, OrderInfo order) {
        this.fragment = fragment;
        this.order = order;
    }

    private void log(String option, String action) {
        // An order without a store is logged with store id 0.
        OrderActions.logRescheduleEvent(order.getAddress(), order.getOrderId(), order.getStore() != null ? order.getStore().getStoreId() : 0,
                order.getOrderType(), order.getOrderDisplayNumber(), option, action);
    }

    @Override
    public void onClose() {
        log("reschedule_time", "cross");
    }

    @Override
    public void onAsapSelected() {
        log("as_soon_as_possible", "proceed");
        // A null schedule date asks for the earliest time.
        reschedule(null, R.string.order_asap);
    }

    @Override
    public void onTimeSelected(String scheduleDate) {
        // A detached fragment or an empty date ends here, before anything is logged or sent.
        if (fragment.getContext() == null || StringUtils.isEmpty(scheduleDate)) return;
        log("reschedule_time", "proceed");
        reschedule(scheduleDate, R.string.order_rescheduled);
    }

    private void reschedule(String scheduleDate, int done) {
        ((HomeActivity) fragment.requireActivity()).showProgress(true);
        // The answer is observed on home's view lifecycle, so it is not delivered once that view
        // is destroyed.
        fragment.homeViewModel.rescheduleOrder(order.getOrderId(), scheduleDate).observe(fragment.getViewLifecycleOwner(), result -> {
            fragment.hideProgressDialog();
            if (result.isSuccessful()) {
                // The prompt field is null when no prompt was shown, so only a shown prompt is
                // dismissed.
                if (fragment.futureOrderPrompt != null) fragment.futureOrderPrompt.dismiss();
                fragment.showErrorMessage(fragment.getString(done));
            } else {
                fragment.showErrorMessage(FailureMessages.getDisplayMessage(result.getFailureResponse()));
            }
        });
    }
}
