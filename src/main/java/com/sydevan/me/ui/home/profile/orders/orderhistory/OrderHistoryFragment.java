/*
 * Pages through the user's order history. The view model comes from a factory that builds it over
 * an OrderRepoHolder. Each page it posts is appended to the orders list that the adapter shows,
 * and the "more" button hides once repository.page is -1. Errors show their message and also go to
 * EventObserver3, and an order id from orderDetails opens that order through HomeActivity.
 */
package com.sydevan.me.ui.home.profile.orders.orderhistory;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.HomeActivity;
import com.torlevex.api.model.order.OrderHistoryList;
import app.common.core.shared.support.util.OrderHistoryAdapter;

import java.util.ArrayList;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.OrderHistoryViewModel;
import app.common.core.shared.support.util.OrderRepoHolder;

/** The user's orders, a page at a time (brandapp://orderhistory, linkType 6); a row opens the order. */
public class OrderHistoryFragment extends Fragment {
    public OrderHistoryViewModel viewModel;
    /**
     * The list lives on the fragment instance, not the view, so rows survive a view that is made
     * again.
     */
    private final ArrayList<OrderHistoryList> orders = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_order_history, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> type) {
                // The factory ignores the type it is asked for, so it only works for
                // OrderHistoryViewModel; the cast throws for any other class.
                return type.cast(new OrderHistoryViewModel(new OrderRepoHolder(AppContainer.getInstance())));
            }
        }).get(OrderHistoryViewModel.class);
        TextView message = view.findViewById(R.id.tv_order_history_message);
        View more = view.findViewById(R.id.btn_more_orders);
        RecyclerView list = view.findViewById(R.id.rv_orders);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        OrderHistoryAdapter adapter = new OrderHistoryAdapter(orders, this);
        list.setAdapter(adapter);
        viewModel.orderHistory.observe(getViewLifecycleOwner(), page -> {
            // A view made again (back from an order) is handed the last page once more: its rows are there already.
            if (!orders.containsAll(page.getOrders())) orders.addAll(page.getOrders());
            adapter.notifyDataSetChanged();
            // The message shows "no orders" only for an empty list and is cleared otherwise.
            message.setText(orders.isEmpty() ? getString(R.string.no_orders) : "");
            // Once page is -1 the button is hidden, so no further load can be asked for.
            more.setVisibility(viewModel.repository.page == -1 ? View.GONE : View.VISIBLE);
        });
        // Two observers are registered on the error live data, so every error value reaches both
        // of them.
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), e -> message.setText(e.peekContent().getMessage()));
        // An expired session logs the user out (EventObserver3, kind 0).
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.EventObserver3(viewModel, 0));
        more.setOnClickListener(v -> viewModel.loadOrderHistory());
        viewModel.orderDetails.observe(getViewLifecycleOwner(), event -> {
            String orderId = event.getContentIfNotHandled();
            // A null id is skipped.
            if (orderId != null) ((HomeActivity) requireActivity()).openOrder(orderId);
        });
        // The first page is loaded only when no rows are held, so a view made again does not load
        // a duplicate page.
        if (orders.isEmpty()) viewModel.loadOrderHistory();
    }
}
