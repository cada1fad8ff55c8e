/*
 * Post-delivery screen of the rider-tracking flow. newInstance stores the order id and the rider's
 * status model, as Gson JSON, in the arguments; onViewCreated reads both back to fill the order
 * number and the rider card. The home, rate-experience and help cards all get ClickHandler2 of
 * kind 0. onViewClicked, given one of those views, tells them apart by comparing it with the
 * binding's views. The call button goes through DriverPhoneClickListener, whose presenter listener
 * hands the phone to RiderTrackingScreen.callRider. UI events go to EventDispatcher kind 6 instead
 * of the base fragment's observer.
 */
package com.app.ridertrackinglibrary.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.ridertrackinglibrary.databinding.FragmentOrderDeliveredSuccessBinding;
import com.google.gson.Gson;
import com.kfc.bahrain.R;
import com.sydevan.me.riderTracking.ui.DriverPhoneClickListener;
import com.sydevan.me.riderTracking.ui.RiderTrackingPresenter;
import com.sydevan.me.riderTracking.ui.RiderTrackingScreen;
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel;
import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment;
import com.sydevan.me.ui.feedback.OrderSelectionFragment;

import app.common.core.shared.support.util.ClickHandler2;
import app.lib.core.common.support.util.ClickDispatcher;

/** Shown by the tracking screen once the order is delivered (arguments orderId and the rider's last status): home, rate the order, help with an order, or call the rider. */
public class OrderDeliveredSuccessFragment extends com.app.ridertrackinglibrary.base.BaseFragment {
    /**
     * Assigned in onCreateView; onViewClicked reads it, so it is only valid once the view exists.
     */
    private FragmentOrderDeliveredSuccessBinding binding;
    /**
     * One presenter per fragment instance; its listener is assigned in onViewCreated.
     */
    private final RiderTrackingPresenter presenter = new RiderTrackingPresenter();

    public static OrderDeliveredSuccessFragment newInstance(String orderId, RiderTrackingOrderStatusModel rider) {
        OrderDeliveredSuccessFragment fragment = new OrderDeliveredSuccessFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        // Stored as a JSON string, so the model needs no Parcelable support; fromJson rebuilds it
        // in onViewCreated, including after the fragment is recreated from saved state.
        args.putString("rider", new Gson().toJson(rider));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentOrderDeliveredSuccessBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // A fragment created without newInstance's arguments throws at requireArguments.
        binding.feedbackInfo.tvOrderNo.setText(getString(R.string.order_number, requireArguments().getString("orderId")));
        // All three cards share kind 0, so onViewClicked must separate them by view identity; a
        // new clickable view needs its own branch there.
        binding.layoutTopHeaderOrderDelivered.cvHome.setOnClickListener(new ClickHandler2(this, 0));
        binding.layoutRateYourOrderExperience.getRoot().setOnClickListener(new ClickHandler2(this, 0));
        binding.helpSupportInfo.getRoot().setOnClickListener(new ClickHandler2(this, 0));
        // The rider's card as the tracking screen fills it: its call opens the same call sheet.
        RiderTrackingOrderStatusModel rider = new Gson().fromJson(requireArguments().getString("rider"), RiderTrackingOrderStatusModel.class);
        // Gson returns null for a null JSON string, so a missing rider argument makes this line
        // throw.
        binding.layoutOrderRiderInfo.tvRiderName.setText(rider.getDriverName());
        binding.layoutOrderRiderInfo.tvRiderStatus.setText(rider.getStatus());
        // The lambda captures the fragment and rider, so the phone the presenter passes back
        // reaches callRider together with the rider's name.
        presenter.listener = phone -> RiderTrackingScreen.callRider(this, rider.getDriverName(), phone);
        binding.layoutOrderRiderInfo.ivLibCallRider.setOnClickListener(new ClickDispatcher(new DriverPhoneClickListener(rider, presenter)));
    }

    public static void onViewClicked(OrderDeliveredSuccessFragment fragment, View view) {
        // Views are compared by reference, so only the exact views wired in onViewCreated match.
        if (view == fragment.binding.layoutTopHeaderOrderDelivered.cvHome) {
            // A null name with the inclusive flag pops every entry on the parent's back stack.
            fragment.getParentFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (view == fragment.binding.layoutRateYourOrderExperience.getRoot()) {
            // Shown through the child fragment manager with tag "feedback", so the dialog is tied
            // to this fragment's lifecycle.
            RiderTrackingFeedbackFragment.newInstance(fragment.requireArguments().getString("orderId"))
                    .show(fragment.getChildFragmentManager(), "feedback");
        } else {
            // Every other view, including the help card, lands here. getId is the container this
            // fragment occupies, and addToBackStack lets Back return to this screen.
            fragment.getParentFragmentManager().beginTransaction().replace(fragment.getId(), new OrderSelectionFragment())
                    .addToBackStack(null).commit();
        }
    }

    /** Its UI events go through EventDispatcher (6). */
    @Override
    protected androidx.lifecycle.Observer<Object> uiEventObserver() {
        // The base class calls this from its onCreate, so EventDispatcher replaces
        // FragmentChangeObserver kind 0 before any event is observed.
        return new app.common.core.shared.support.util.EventDispatcher(this, 6);
    }

    /** A UI event's message, shown as the tracking screens show theirs. */
    public static void handleUiEvent(OrderDeliveredSuccessFragment fragment, com.app.ridertrackinglibrary.model.UIEvent event) {
        com.app.ridertrackinglibrary.base.BaseFragment.handleUiEvent(fragment, event);
    }
}
