package com.sydevan.me.ui.home.location.addlocation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.util.DialogUtils;

import app.common.core.shared.support.util.ListAdapterHolder;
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
        RecyclerView list = new RecyclerView(inflater.getContext());
        list.setLayoutManager(new LinearLayoutManager(inflater.getContext()));
        list.setBackgroundColor(0xFFFFFFFF);
        return list;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        locationViewModel = new ViewModelProvider(this).get(DeliveryPickupViewModel.class);
        adapter = new ListAdapterHolder(store -> ((HomeActivity) requireActivity()).openPickupMap());
        ((RecyclerView) view).setAdapter(adapter);
        locationViewModel.pickupStores.observe(getViewLifecycleOwner(), stores -> {
            hideProgressDialog();
            adapter.submitList(stores);
        });
        if (!locationViewModel.isPickupEnabled()) {
            DialogUtils.showAlert(getActivity(), getString(R.string.pick_up_address), getString(R.string.pick_up_unavailable),
                    getString(R.string.ok), new PickupDisabledDialogListener(this));
            return;
        }
        showProgressDialog();
        locationViewModel.loadPickupStores();
    }
}
