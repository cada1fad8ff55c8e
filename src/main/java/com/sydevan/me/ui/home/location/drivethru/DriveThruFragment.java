/*
 * Shows stores near a fixed point and narrows them by the search field's text. Every edit is
 * pushed into searchInput, which FragmentChangeObserver2 observes for the view's lifetime.
 * setDriveThruInput records the query, requests matching stores, and shows a response only if it
 * answers the query still recorded. A tapped store goes to HomeActivity.openDriveThruMap.
 */
package com.sydevan.me.ui.home.location.drivethru;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.HomeActivity;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.LocationADPRepo;

import app.common.core.shared.support.util.FragmentChangeObserver2;
import app.common.core.shared.support.util.ListAdapterHolder;
import app.lib.core.common.support.util.BaseFragment;

/**
 * The drive-thru screen: the stores near the user, searched by the name typed (FragmentChangeObserver2 hands the
 * input on); a tapped store is confirmed on the store map in drive-thru mode.
 */
public class DriveThruFragment extends BaseFragment {
    public final MutableLiveData<String> searchInput = new MutableLiveData<>();
    public ListAdapterHolder adapter;
    /**
     * Coordinates sent with every query; nothing in this class changes them.
     */
    public double lat = 26.26167;
    public double lng = 50.61197;
    /**
     * The latest query, compared by reference when a response arrives.
     */
    private String driveThruInput;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_drive_thru, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new ListAdapterHolder(store -> ((HomeActivity) requireActivity()).openDriveThruMap(store));
        RecyclerView list = view.findViewById(R.id.rv_drive_thru_stores);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        ((EditText) view.findViewById(R.id.et_drive_thru_search)).addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setValue runs the observer at once on the main thread for every edit, including
                // a cleared field.
                searchInput.setValue(s.toString());
            }
        });
        searchInput.observe(getViewLifecycleOwner(), new FragmentChangeObserver2(this, 2));
        // An empty query fills the list before anything is typed.
        setDriveThruInput("");
    }

    public String getDriveThruInput() {
        return driveThruInput;
    }

    /** The stores named like the input (all of them for none), nearest first. */
    public void setDriveThruInput(String input) {
        driveThruInput = input;
        new LocationADPRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).getNearbyStores(lat, lng,
                input == null ? "" : input, result -> {
                    // The reference check keeps only the newest request. Typing ab and then abc
                    // starts two calls. If the ab answer arrives last, its input is no longer the
                    // object in driveThruInput, so that answer is dropped.
                    if (result != null && result.isSuccessful() && input == driveThruInput) adapter.submitList(result.getData());
                });
    }
}
