package com.sydevan.me.ui.home.location.dinein;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.sydevan.me.ui.home.HomeActivity;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.address.Store;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.EventObserver3;
import app.common.core.shared.support.util.ListAdapterHolder;
import app.common.core.shared.support.util.ScreenUpdateObserver;
import app.lib.core.common.support.util.BaseFragment;

/**
 * The dine-in screen: the stores near the user; a tapped store is registered as the user's dine-in address, kept,
 * and handed to the location listener (HomeActivity), which asks for the table number.
 */
public class DineInFragment extends BaseFragment {
    /** Told of the dine-in store chosen. */
    public interface LocationListener {
        void onDineInSelected(Store store, Address address, List<String> addressLabelList, int screenType);
    }

    public DineInViewModel dineInViewModel;
    public LocationListener locationListener;
    public ListAdapterHolder adapter;
    public Store selectedStore;
    public Address selectedAddress;
    public List<String> addressLabelList = new ArrayList<>();
    public boolean isTableScanned;
    public int screenType;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return ListAdapterHolder.listView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        HomeActivity home = (HomeActivity) requireActivity();
        locationListener = home::onDineInSelected;
        Bundle args = getArguments();
        screenType = args == null ? 0 : args.getInt("screenType");
        dineInViewModel = new ViewModelProvider(this).get(DineInViewModel.class);
        adapter = new ListAdapterHolder(this::selectStore);
        ((RecyclerView) view).setAdapter(adapter);
        dineInViewModel.stores.observe(getViewLifecycleOwner(), event -> {
            List<Store> stores = event.getContentIfNotHandled();
            if (stores != null) adapter.submitList(stores);
        });
        // The saved address (ScreenUpdateObserver, kind 4) and a failure to save it (EventObserver3, kind 3: 411 and 409
        // have their own dialogs).
        dineInViewModel.addressSavedEvent.observe(getViewLifecycleOwner(), new ScreenUpdateObserver(this, 4));
        dineInViewModel.failureEvent.observe(getViewLifecycleOwner(), new EventObserver3(this, 3));
        dineInViewModel.loadStores(args == null ? 26.26167 : args.getDouble("lat", 26.26167),
                args == null ? 50.61197 : args.getDouble("lng", 50.61197));
    }

    private void selectStore(Store store) {
        selectedStore = store;
        showProgressDialog();
        dineInViewModel.registerStore(store);
    }
}
