package com.app.ridertrackinglibrary.views.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.app.ridertrackinglibrary.databinding.FragmentOrderDeliveredSuccessBinding;
import com.kfc.bahrain.R;
import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment;
import com.sydevan.me.ui.feedback.OrderSelectionFragment;

import app.common.core.shared.support.util.ClickHandler2;

/** Shown by the tracking screen once the order is delivered (argument orderId): home, rate the order, or help with an order. */
public class OrderDeliveredSuccessFragment extends com.app.ridertrackinglibrary.base.BaseFragment {
    private FragmentOrderDeliveredSuccessBinding binding;

    public static OrderDeliveredSuccessFragment newInstance(String orderId) {
        OrderDeliveredSuccessFragment fragment = new OrderDeliveredSuccessFragment();
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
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
        binding.feedbackInfo.tvOrderNo.setText(getString(R.string.order_number, requireArguments().getString("orderId")));
        binding.layoutTopHeaderOrderDelivered.cvHome.setOnClickListener(new ClickHandler2(this, 0));
        binding.layoutRateYourOrderExperience.getRoot().setOnClickListener(new ClickHandler2(this, 0));
        binding.helpSupportInfo.getRoot().setOnClickListener(new ClickHandler2(this, 0));
    }

    public static void onViewClicked(OrderDeliveredSuccessFragment fragment, View view) {
        if (view == fragment.binding.layoutTopHeaderOrderDelivered.cvHome) {
            fragment.getParentFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else if (view == fragment.binding.layoutRateYourOrderExperience.getRoot()) {
            RiderTrackingFeedbackFragment.newInstance(fragment.requireArguments().getString("orderId"))
                    .show(fragment.getChildFragmentManager(), "feedback");
        } else {
            fragment.getParentFragmentManager().beginTransaction().replace(fragment.getId(), new OrderSelectionFragment())
                    .addToBackStack(null).commit();
        }
    }

    /** Its UI events go through EventDispatcher (6). */
    @Override
    protected androidx.lifecycle.Observer<Object> uiEventObserver() {
        return new app.common.core.shared.support.util.EventDispatcher(this, 6);
    }

    /** A UI event's message, shown as the tracking screens show theirs. */
    public static void handleUiEvent(OrderDeliveredSuccessFragment fragment, com.app.ridertrackinglibrary.model.UIEvent event) {
        com.app.ridertrackinglibrary.base.BaseFragment.handleUiEvent(fragment, event);
    }
}
