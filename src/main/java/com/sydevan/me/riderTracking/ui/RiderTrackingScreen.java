/*
 * Runs the track-order screen. It first settles which order to show, from its arguments or from
 * the order history. It then asks for the order's and the rider's status at start, on the refresh
 * button and on a timer set by the tracking config. Answers come back through the view model's
 * LiveData. handleTrackingData passes a rider status to showRider, which fills the rider card,
 * fetches a driving route from rider to customer and shows its time and distance; once the order
 * is delivered, it swaps this screen for the delivered screen instead. The call button reaches
 * onDriverPhone through the presenter.
 */
package com.sydevan.me.riderTracking.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.app.ridertrackinglibrary.databinding.BottomSheetCallDeliveryRiderBinding;
import com.app.ridertrackinglibrary.databinding.FragmentRiderTrackingMapBinding;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.bahrain.R;
import com.sydevan.gms.direction.model.Direction;
import com.sydevan.gms.map.LatLng;
import com.app.ridertrackinglibrary.views.fragments.OrderDeliveredSuccessFragment;
import com.sydevan.me.riderTracking.repo.RiderTrackingRepository;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.riderTracking.model.RiderTrackingConfigModel;
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.AnalyticsUtil;
import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.LoginResultObserver2;
import app.common.core.shared.support.util.OrderRepoHolder;
import app.common.core.shared.support.util.RiderTrackingViewModel;
import app.lib.core.common.support.util.ClickDispatcher;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The track-order screen (brandapp://trackorder, linkType 7, or an order's "Track order"; arguments orderId and orderKey, else the
 * latest order not delivered): the order's and the rider's status, the rider's route to the customer and its time,
 * and a call to the rider.
 */
public class RiderTrackingScreen extends Fragment implements RiderTrackingPresenter.DriverPhoneListener {
    public RiderTrackingViewModel viewModel;
    public final RiderTrackingPresenter presenter = new RiderTrackingPresenter();
    /**
     * orderId is shown on screen and sent for the rider's status detail; orderKey is what
     * loadOrderStatus takes. Both stay null until the arguments or the history answer set them.
     */
    public String orderId;
    public String orderKey;
    /**
     * Set at the top of showRider, before the call button gets its listener, so a tap on that
     * button finds a status.
     */
    public RiderTrackingOrderStatusModel riderStatus;
    /** The rider's route to the customer, as the directions service draws it. */
    public final List<com.google.android.gms.maps.model.LatLng> routePoints = new ArrayList<>();
    private FragmentRiderTrackingMapBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentRiderTrackingMapBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // A custom factory is needed because RiderTrackingViewModel takes a repository.
        // ViewModelProvider calls create only when no view model is kept for this fragment, so a
        // repository is made once for each new view model.
        viewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @NonNull
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> type) {
                return type.cast(new RiderTrackingViewModel(new RiderTrackingRepository(AppContainer.getInstance())));
            }
        }).get(RiderTrackingViewModel.class);
        // Set before any request goes out, so the call button's path through the presenter ends at
        // onDriverPhone.
        presenter.listener = this;
        viewModel.orderStatusLiveData.observe(getViewLifecycleOwner(), event ->
                binding.layoutBottomView.orderTrackingInfo.layoutOrderStatus.tvOrderStatus.setText(event.peekContent()));
        viewModel.orderStatusResult.observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.EventDispatcher(viewModel, 7));
        // the rider's status reaches the map through LoginResultObserver2 (type 1)
        androidx.lifecycle.Transformations.map(viewModel.orderStatusDetailLiveData, event -> event.peekContent())
                .observe(getViewLifecycleOwner(), new LoginResultObserver2(this, 1));
        binding.layoutNavigation.cvRefresh.setOnClickListener(v -> refreshRiderLocation());
        binding.layoutNavigation.cvHome.setOnClickListener(v -> requireActivity().getSupportFragmentManager().popBackStack());
        // The arguments are optional. Without an orderId, the order is taken from the history
        // below.
        orderId = getArguments() == null ? null : getArguments().getString("orderId");
        orderKey = getArguments() == null ? null : getArguments().getString("orderKey");
        if (orderId != null) {
            start();
            return;
        }
        // No order named: the latest one still on its way, else the latest.
        new OrderRepoHolder(AppContainer.getInstance()).orderApi.getOrderHistoryApi(1, 0, result -> {
            // The answer is dropped if it failed, if there are no orders, or if the view was
            // destroyed while the request ran; in that last case binding would point at a dead
            // layout.
            if (!result.isSuccessful() || result.getData().getOrders().isEmpty() || getView() == null) return;
            List<OrderHistoryList> orders = result.getData().getOrders();
            OrderHistoryList latest = orders.get(0);
            // The loop walks from the end toward index 0, so latest ends at the lowest index whose
            // status isn't DELIVERED. With statuses [DELIVERED, PREPARING, ON_THE_WAY] it picks
            // index 1. If every order is DELIVERED, it stays at index 0.
            for (int i = orders.size() - 1; i >= 0; i--) {
                if (!"DELIVERED".equals(orders.get(i).getStatus())) latest = orders.get(i);
            }
            orderId = latest.getOrderId();
            orderKey = latest.getKey();
            start();
        });
    }

    /**
     * Needs orderId and orderKey to be set already. It shows the order number, logs the open
     * event, asks for the status once, then starts the repeating refresh.
     */
    private void start() {
        binding.layoutBottomView.feedbackInfo.tvOrderNo.setText(getString(R.string.order_number, orderId));
        viewModel.logOrderStatusEvent("TrackOrder", "Open", null, null, null);
        refreshRiderLocation();
        // The rider's position is asked for again at the kept tracking config's interval, while the screen shows.
        RiderTrackingConfigModel config = viewModel.loadTrackingConfig();
        // With no config, or an interval of zero or less, there is no timer; only the refresh
        // button asks again.
        if (config != null && config.getRefreshSeconds() > 0) {
            binding.getRoot().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The chain ends once the view is gone. While the view lives but the screen
                    // isn't resumed, the run skips the request yet still reschedules itself.
                    if (getView() == null) return;
                    if (isScreenActive()) refreshRiderLocation();
                    // With 15 seconds the delay is 15 * 1000L = 15000 ms. The long literal keeps
                    // the product from overflowing int.
                    binding.getRoot().postDelayed(this, config.getRefreshSeconds() * 1000L);
                }
            }, config.getRefreshSeconds() * 1000L);
        }
    }

    /**
     * A static entry that takes the screen explicitly and only forwards the status to showRider.
     */
    public static void handleTrackingData(RiderTrackingScreen screen, RiderTrackingOrderStatusModel status) {
        screen.showRider(status);
    }

    private void showRider(RiderTrackingOrderStatusModel status) {
        riderStatus = status;
        // A delivered order leaves the map only while the screen is resumed; otherwise the card is
        // filled as usual.
        if ("DELIVERED".equals(status.getStatus()) && isResumed()) {
            // In the tracking screen's place: back leads to the screen before it.
            getParentFragmentManager().popBackStack();
            // The delivered screen goes into this fragment's own container, and addToBackStack
            // lets back leave it.
            getParentFragmentManager().beginTransaction().replace(getId(), OrderDeliveredSuccessFragment.newInstance(orderId, status))
                    .addToBackStack(null).commit();
            return;
        }
        binding.layoutBottomView.orderTrackingInfo.layoutOrderStatus.tvOrderStatus.setText(status.getStatus());
        binding.layoutBottomView.layoutOrderRiderInfo.tvRiderName.setText(status.getDriverName());
        binding.layoutBottomView.layoutOrderRiderInfo.tvRiderStatus.setText(status.getStatus());
        // The listener is rebound on every status, so a tap carries the latest rider status to the
        // presenter.
        binding.layoutBottomView.layoutOrderRiderInfo.ivLibCallRider.setOnClickListener(
                new ClickDispatcher(new DriverPhoneClickListener(status, presenter)));
        // The old points and estimate are cleared before the request, so a failed or empty answer
        // leaves no stale route on screen.
        clearRoute();
        viewModel.riderTrackingRepository.getRoute(new LatLng(status.getRiderLat(), status.getRiderLng()),
                new LatLng(status.getCustomerLat(), status.getCustomerLng())).enqueue(new Callback<Direction>() {
            @Override
            public void onResponse(Call<Direction> call, Response<Direction> response) {
                Direction direction = response.body();
                // Retrofit also calls onResponse for HTTP errors, and then body() is null. An
                // answer that arrives after the view is gone is ignored.
                if (getView() == null || direction == null || direction.routes == null || direction.routes.isEmpty()) return;
                Direction.Route route = direction.routes.get(0);
                // Only the first route is used. Its overview polyline is decoded into map points
                // and added to the list cleared above.
                routePoints.addAll(AnalyticsUtil.decodePolyline(route.overview_polyline.points));
                // The first leg's duration and distance are shown in the text form the directions
                // service sends.
                binding.layoutBottomView.orderTrackingInfo.tvArrivalEstimate.setText(getString(R.string.arrival_estimate,
                        route.legs.get(0).duration.text, route.legs.get(0).distance.text));
            }

            // A failed request leaves the route and the estimate empty, as clearRoute left them.
            @Override
            public void onFailure(Call<Direction> call, Throwable t) {
            }
        });
    }

    /**
     * The refresh timer checks this to skip requests while the screen is paused.
     */
    public boolean isScreenActive() {
        return isResumed();
    }

    public void clearRoute() {
        routePoints.clear();
        binding.layoutBottomView.orderTrackingInfo.tvArrivalEstimate.setText("");
    }

    /** Asks again for the order's and the rider's status. */
    public void refreshRiderLocation() {
        // orderKey goes to the order's status and orderId to the rider's detail, so both must be
        // set before this runs.
        viewModel.loadOrderStatus(orderKey, false, true);
        viewModel.fetchOrderStatusDetail(orderId);
    }

    @Override
    public void onDriverPhone(String phone) {
        // riderStatus supplies the name. phone may be null, and callRider turns that into a toast.
        callRider(this, riderStatus.getDriverName(), phone);
    }

    /** The rider's call sheet over the fragment (this screen's rider card and the delivered screen's), or that there is no phone. */
    public static void callRider(Fragment fragment, String driverName, String phone) {
        if (phone == null) {
            Toast.makeText(fragment.getContext(), R.string.no_rider_phone, Toast.LENGTH_SHORT).show();
            return;
        }
        BottomSheetDialog sheet = new BottomSheetDialog(fragment.requireContext());
        BottomSheetCallDeliveryRiderBinding call = BottomSheetCallDeliveryRiderBinding.inflate(fragment.getLayoutInflater());
        call.tvRiderName.setText(driverName);
        call.btnCallRider.setText(fragment.getString(R.string.call_rider, driverName));
        call.btnCallRider.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in and needs no call permission;
            // the user places the call there.
            fragment.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
            sheet.dismiss();
        });
        call.ivClose.setOnClickListener(v -> sheet.dismiss());
        sheet.setContentView(call.getRoot());
        sheet.show();
    }
}
