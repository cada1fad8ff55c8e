/*
 * Lists carhop stores near a point: the view is a RecyclerView whose adapter opens the carhop map
 * for a tapped store, and the nearby-store reply is posted into a local LiveData.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.repo.LocationADPRepo;
import com.torlevex.api.network.ADPDataManager;

import app.common.core.shared.support.util.FragmentChangeObserver;
import app.common.core.shared.support.util.ListAdapterHolder;
import app.lib.core.common.support.util.BaseFragment;

/**
 * The carhop screen: the stores near the user that serve cars; FragmentChangeObserver (1) fills the list.
 * A tapped store opens the store map in carhop mode, where it is confirmed and the car details are taken.
 */
public class CarhopFragment extends BaseFragment {
    public ListAdapterHolder adapter;

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        return ListAdapterHolder.listView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new ListAdapterHolder(store -> ((com.sydevan.me.ui.home.HomeActivity) requireActivity()).openCarhopMap(store));
        ((RecyclerView) view).setAdapter(adapter);
        // Observed with the view's lifecycle owner, so the observer is dropped when the view is
        // destroyed; each reply is wrapped in an Event.
        MutableLiveData<Event<java.util.List<com.torlevex.api.model.address.Store>>> stores = new MutableLiveData<>();
        stores.observe(getViewLifecycleOwner(), new FragmentChangeObserver(this, 1));
        showProgressDialog();
        Bundle args = getArguments();
        // The fallback coordinates apply when there are no arguments or the key is absent.
        double lat = args == null ? 26.26167 : args.getDouble("lat", 26.26167);
        double lng = args == null ? 50.61197 : args.getDouble("lng", 50.61197);
        new LocationADPRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).getNearbyStores(lat, lng, "", result -> {
            // The dialog is hidden before the result is checked, so it closes on failure too; a
            // failed reply leaves the list empty.
            hideProgressDialog();
            // postValue is used because it may be called from any thread.
            if (result != null && result.isSuccessful()) stores.postValue(new Event<>(result.getData()));
        });
    }
}
