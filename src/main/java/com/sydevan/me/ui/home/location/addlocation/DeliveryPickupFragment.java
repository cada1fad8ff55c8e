package com.sydevan.me.ui.home.location.addlocation;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.HomeActivity;
import com.torlevex.api.db.entity.cart.CartTable;

import java.util.List;

import app.common.core.shared.support.util.ListAdapterHolder;
import app.common.core.shared.support.util.ScreenUpdateObserver;
import app.lib.core.common.support.util.BaseFragment;

/**
 * The pickup screen: the stores near the user to pick up from, while the country's config offers pickup from a store
 * (else an alert, whose button closes the screen). A tapped store is confirmed on the store map in pickup mode.
 */
public class DeliveryPickupFragment extends BaseFragment {
    public DeliveryPickupViewModel locationViewModel;
    public ListAdapterHolder adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ListAdapterHolder.listView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        locationViewModel = new ViewModelProvider(this).get(DeliveryPickupViewModel.class);
        adapter = new ListAdapterHolder(store -> ((HomeActivity) requireActivity()).openPickupMap(store));
        ((RecyclerView) view).setAdapter(adapter);
        locationViewModel.pickupStores.observe(getViewLifecycleOwner(), stores -> {
            hideProgressDialog();
            adapter.submitList(stores);
        });
        // The screen is set up once the store's menu config is read; pickup off is told there (ScreenUpdateObserver, kind 3).
        showProgressDialog();
        locationViewModel.repository.getMenuConfig().observe(getViewLifecycleOwner(), new ScreenUpdateObserver(this, 3));
    }

    /** Adds a pickup store; no saved address is edited here. */
    public boolean isEditMode;
    public final UiListener uiListener = new UiListener();
    public List<CartTable> cartItems;
    public Intent pendingIntent;

    /** The screen's parts as it is set up: the pickup list has no tabs, map or address form to show. */
    public class UiListener {
        public void onEditMode() {
        }

        public void onNewMode() {
        }

        public void setupTabs() {
        }

        public void setupMap() {
        }

        public void onIntentPending() {
        }

        public void hideLoading() {
            hideProgressDialog();
        }
    }
}
