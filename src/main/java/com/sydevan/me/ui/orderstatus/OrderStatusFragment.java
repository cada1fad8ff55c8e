/*
 * Shows one order, loaded by orderId through OrderActions, and keeps it in orderInfo for the
 * feedback and tracking buttons and the status refresh. The order observer fills the screen
 * through show, or shows a message on failure. Status events and the refresh in onResume update
 * only the status line. onRescheduled takes a reschedule's result, hides the progress bar and
 * shows the order again.
 */
package com.sydevan.me.ui.orderstatus;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.gson.JsonObject;
import com.kfc.bahrain.R;
import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.rescheduleorder.RescheduleOrderDialog;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.OrderInfo;

import app.common.core.shared.support.util.DashboardData;
import app.common.core.shared.support.util.IndexedObserver;
import app.common.core.shared.support.util.OrderActions;
import app.common.core.shared.support.util.RescheduleCallback;

/** An order's details and status (argument orderId): its items and total, feedback, reschedule of a future order, tracking. */
public class OrderStatusFragment extends Fragment {
    public OrderActions viewModel;
    public OrderInfo orderInfo;
    public String orderId;
    private View root;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_status, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // Kept so show, message and the progress methods can find views after setup.
        root = view;
        orderId = requireArguments().getString("orderId");
        viewModel = new ViewModelProvider(this).get(OrderActions.class);
        viewModel.order.observe(getViewLifecycleOwner(), result -> {
            if (result.isSuccessful()) show(result.getData());
            else message(result.getMessage());
        });
        view.findViewById(R.id.btn_feedback).setOnClickListener(v -> {
            // Does nothing until the order has loaded, since feedback needs the loaded order's id.
            if (orderInfo != null) RiderTrackingFeedbackFragment.newInstance(orderInfo.getOrderId()).show(getChildFragmentManager(), "feedback");
        });
        view.findViewById(R.id.btn_reschedule).setOnClickListener(v -> {
            RescheduleOrderDialog dialog = new RescheduleOrderDialog();
            dialog.listener = new RescheduleCallback(this);
            dialog.show(getChildFragmentManager(), "reschedule");
        });
        // Tracking also works before the order loads; the second argument is then null.
        view.findViewById(R.id.btn_track_order).setOnClickListener(v -> ((HomeActivity) requireActivity()).openTracking(orderId, orderInfo == null ? null : orderInfo.getId()));
        viewModel.orderStatusEvent.observe(getViewLifecycleOwner(), event -> {
            // Null when the event was already consumed, so a redelivered status is not applied
            // twice.
            com.torlevex.api.model.order.OrderSatusModel status = event.getContentIfNotHandled();
            if (status != null) text(R.id.tv_order_status, status.getStatus());
        });
        viewModel.loadOrder(orderId);
    }

    /** Back on the screen (the app in front again): the order's status as it now stands. */
    @Override
    public void onResume() {
        super.onResume();
        // Refreshes only once an order with a key has loaded; before the first load finishes,
        // nothing is refreshed here.
        if (orderInfo != null && orderInfo.getKey() != null) viewModel.loadOrderStatus(orderInfo.getKey());
    }

    private void show(OrderInfo order) {
        orderInfo = order;
        text(R.id.tv_order_number, order.getOrderDisplayNumber());
        text(R.id.tv_order_status, order.getStatus().getSt());
        // A null advance time, or one already past, counts as not future: the time line is empty
        // and reschedule is hidden. An advance time one hour ahead shows its day, month and time,
        // and reschedule appears.
        boolean future = order.getAdvanceTime() != null && order.getAdvanceTime() > System.currentTimeMillis();
        text(R.id.tv_order_time, future ? getString(R.string.order_scheduled_for,
                DateFormat.format("dd MMM HH:mm", order.getAdvanceTime())) : "");
        root.findViewById(R.id.btn_reschedule).setVisibility(future ? View.VISIBLE : View.GONE);
        LinearLayout items = root.findViewById(R.id.ll_order_items);
        // Cleared first, so showing the order again after a reschedule does not append a second
        // copy of the items. Each item must carry quantity and name fields.
        items.removeAllViews();
        for (JsonObject item : order.getItems()) {
            TextView line = new TextView(getContext());
            line.setText(getString(R.string.order_item, item.get("quantity").getAsInt(), item.get("name").getAsString()));
            items.addView(line);
        }
        // The total takes only the first amount entry, shown with the currency from DashboardData.
        text(R.id.tv_order_total, getString(R.string.order_total, order.getAmount().get(0).getAmount(), DashboardData.getCurrency()));
    }

    private void text(int id, CharSequence text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    private void message(String text) {
        text(R.id.tv_order_message, text);
    }

    public void showProgressDialog() {
        root.findViewById(R.id.pb_order).setVisibility(View.VISIBLE);
    }

    /** Starts the future order now. */
    public static void proceedAsap(OrderStatusFragment fragment) {
        fragment.showProgressDialog();
        MutableLiveData<Result<OrderInfo>> liveData = new MutableLiveData<>();
        fragment.viewModel.repository.orderApi.callAdvanceOrderRescheduleApi(fragment.orderId, null, liveData);
        // A fresh LiveData is made per call and observed with the fragment itself as lifecycle
        // owner, not its view.
        liveData.observe(fragment, new IndexedObserver(1, fragment, null));
    }

    /** The reschedule's answer: the order as it now stands, or why the time was refused. */
    public void onRescheduled(Result<OrderInfo> result, String scheduleDate) {
        root.findViewById(R.id.pb_order).setVisibility(View.GONE);
        // On failure the order on screen stays as it was, and only the reason is shown.
        if (!result.isSuccessful()) {
            message(result.getMessage());
            return;
        }
        show(result.getData());
        // A null scheduleDate means the as-soon-as-possible answer; any other value means the new
        // time was accepted.
        message(getString(scheduleDate == null ? R.string.order_asap : R.string.order_rescheduled));
    }
}
