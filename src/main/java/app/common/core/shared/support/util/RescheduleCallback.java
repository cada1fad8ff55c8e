/*
 * Listener for the reschedule dialog on the order status screen. Each choice logs an analytics
 * event when the order info is loaded, using the order's address, store, type and display number.
 * Closing only logs. Choosing ASAP logs and then continues through the fragment. Choosing a time
 * also sends a reschedule request and observes its result.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.checkoutapi.OrderInfo;
import com.torlevex.api.repo.OrderAdpRepo;

public final class RescheduleCallback implements com.sydevan.me.ui.rescheduleorder.RescheduleOrderDialog.Listener {
    /**
     * Every callback reads the order info, order id and view model from this fragment when it
     * runs, so it always sees the current values.
     */
    public final OrderStatusFragment fragment;

    public RescheduleCallback(OrderStatusFragment orderStatusFragment) {
        this.fragment = orderStatusFragment;
    }

    @Override // com.sydevan.me.ui.rescheduleorder.RescheduleOrderDialog.Listener
    public final void onClose() {
        OrderStatusFragment orderStatusFragment = this.fragment;
        OrderInfo orderInfo = orderStatusFragment.orderInfo;
        // Without loaded order info nothing is logged.
        if (orderInfo != null) {
            OrderActions orderActions = orderStatusFragment.viewModel;
            Address address = orderInfo.getAddress();
            String orderId = orderStatusFragment.orderId;
            // A missing store is logged as store id 0.
            int storeId = orderStatusFragment.orderInfo.getStore() != null ? orderStatusFragment.orderInfo.getStore().getStoreId() : 0;
            String orderType = orderStatusFragment.orderInfo.getOrderType();
            String orderDisplayNumber = orderStatusFragment.orderInfo.getOrderDisplayNumber();
            // getClass() throws a NullPointerException here if the view model is null.
            orderActions.getClass();
            // Logs "reschedule_time" with "cross", marking that the dialog was dismissed without a
            // choice.
            OrderActions.logRescheduleEvent(address, orderId, storeId, orderType, orderDisplayNumber, "reschedule_time", "cross");
        }
    }

    @Override // com.sydevan.me.ui.rescheduleorder.RescheduleOrderDialog.Listener
    public final void onAsapSelected() {
        OrderStatusFragment orderStatusFragment = this.fragment;
        OrderInfo orderInfo = orderStatusFragment.orderInfo;
        if (orderInfo != null) {
            OrderActions orderActions = orderStatusFragment.viewModel;
            Address address = orderInfo.getAddress();
            String orderId = orderStatusFragment.orderId;
            int storeId = orderStatusFragment.orderInfo.getStore() != null ? orderStatusFragment.orderInfo.getStore().getStoreId() : 0;
            String orderType = orderStatusFragment.orderInfo.getOrderType();
            String orderDisplayNumber = orderStatusFragment.orderInfo.getOrderDisplayNumber();
            orderActions.getClass();
            // Logs "as_soon_as_possible" with "proceed".
            OrderActions.logRescheduleEvent(address, orderId, storeId, orderType, orderDisplayNumber, "as_soon_as_possible", "proceed");
        }
        // Runs even when the order info is null, so only the logging depends on it.
        OrderStatusFragment.proceedAsap(this.fragment);
    }

    @Override // com.sydevan.me.ui.rescheduleorder.RescheduleOrderDialog.Listener
    public final void onTimeSelected(String scheduleDate) {
        OrderStatusFragment orderStatusFragment = this.fragment;
        // A detached fragment or an empty date returns here, with no logging, progress dialog or
        // request.
        if (orderStatusFragment.getContext() == null || StringUtils.isEmpty(scheduleDate)) {
            return;
        }
        OrderInfo orderInfo = orderStatusFragment.orderInfo;
        if (orderInfo != null) {
            OrderActions orderActions = orderStatusFragment.viewModel;
            Address address = orderInfo.getAddress();
            String orderId = orderStatusFragment.orderId;
            int storeId = orderStatusFragment.orderInfo.getStore() != null ? orderStatusFragment.orderInfo.getStore().getStoreId() : 0;
            String orderType = orderStatusFragment.orderInfo.getOrderType();
            String orderDisplayNumber = orderStatusFragment.orderInfo.getOrderDisplayNumber();
            orderActions.getClass();
            // Logs "reschedule_time" with "proceed".
            OrderActions.logRescheduleEvent(address, orderId, storeId, orderType, orderDisplayNumber, "reschedule_time", "proceed");
        }
        // Shown before the request so the user sees progress while the call runs.
        orderStatusFragment.showProgressDialog();
        OrderActions actions = orderStatusFragment.viewModel;
        String rescheduleOrderId = orderStatusFragment.orderId;
        OrderRepoHolder orderRepo = actions.repository;
        orderRepo.getClass();
        EventLiveData liveData = new EventLiveData();
        // The reschedule API is called only when the order id is non-empty, and it posts its
        // result into liveData.
        if (!StringUtils.isEmpty(rescheduleOrderId)) {
            new OrderAdpRepo(orderRepo.dependencies.networkService).callAdvanceOrderRescheduleApi(rescheduleOrderId, scheduleDate, liveData);
        }
        // The observer, tagged 1 and carrying the chosen date, is tied to the fragment's lifecycle
        // and is attached even when no request was made.
        liveData.observe(orderStatusFragment, new IndexedObserver(1, orderStatusFragment, scheduleDate));
    }
}
