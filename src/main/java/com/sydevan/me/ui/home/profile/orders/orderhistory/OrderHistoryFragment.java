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
import app.common.core.shared.support.util.DashboardData;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.OrderHistoryViewModel;
import app.common.core.shared.support.util.OrderRepoHolder;

/** The user's orders, a page at a time (brandapp://orderhistory, linkType 6); a row opens the order. */
public class OrderHistoryFragment extends Fragment {
    public OrderHistoryViewModel viewModel;
    private final List<OrderHistoryList> orders = new ArrayList<>();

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
                return type.cast(new OrderHistoryViewModel(new OrderRepoHolder(AppContainer.getInstance())));
            }
        }).get(OrderHistoryViewModel.class);
        TextView message = view.findViewById(R.id.tv_order_history_message);
        View more = view.findViewById(R.id.btn_more_orders);
        RecyclerView list = view.findViewById(R.id.rv_orders);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        OrdersAdapter adapter = new OrdersAdapter();
        list.setAdapter(adapter);
        viewModel.orderHistory.observe(getViewLifecycleOwner(), page -> {
            // A view made again (back from an order) is handed the last page once more: its rows are there already.
            if (!orders.containsAll(page.getOrders())) orders.addAll(page.getOrders());
            adapter.notifyDataSetChanged();
            message.setText(orders.isEmpty() ? getString(R.string.no_orders) : "");
            more.setVisibility(viewModel.repository.page == -1 ? View.GONE : View.VISIBLE);
        });
        viewModel.getErrorLiveData().observe(getViewLifecycleOwner(), e -> message.setText(e.peekContent().getMessage()));
        more.setOnClickListener(v -> viewModel.loadOrderHistory());
        if (orders.isEmpty()) viewModel.loadOrderHistory();
    }

    private final class OrdersAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_history, parent, false)) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            OrderHistoryList order = orders.get(position);
            ((TextView) holder.itemView.findViewById(R.id.tv_order_number)).setText(getString(R.string.order_number, order.getOrderId()));
            ((TextView) holder.itemView.findViewById(R.id.tv_order_status)).setText(order.getStatus());
            ((TextView) holder.itemView.findViewById(R.id.tv_order_total)).setText(getString(R.string.order_total, order.getTotal(),
                    DashboardData.getCurrency()));
            holder.itemView.setOnClickListener(v -> ((HomeActivity) requireActivity()).openOrder(order.getOrderId()));
        }

        @Override
        public int getItemCount() {
            return orders.size();
        }
    }
}
