package com.sydevan.me.ui.home.location;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.kfc.bahrain.R;
import com.sydevan.gms.location.LocationUtils;
import com.sydevan.gms.map.AmericanaMap;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * The base of the screens that pick a location on a map (delivery, and the pickup kinds): it
 * inflates the screen's layout, binds its views, puts the map (under getMapTag) in
 * fl_map_container, and offers the progress dialog and keyboard helpers.
 */
public abstract class LocationBaseFragment extends Fragment implements LocationUtils.Listener {
    private Unbinder unbinder;
    private ProgressDialog progressDialog;

    public abstract int getLayoutId();

    public abstract String getMapTag();

    /** The order type this screen serves. */
    public abstract String getOrderType();

    /** The user switched to another order type. */
    public abstract void onOrderTypeChanged(String orderType);

    /** The user left the order-type choice without choosing. */
    public abstract void onCancelled();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this instanceof AmericanaMap.MapEventsListener) {
            AmericanaMap.attach(view.findViewById(R.id.fl_map_container), getMapTag(), (AmericanaMap.MapEventsListener) this);
        }
    }

    @Override
    public void onDestroyView() {
        hideProgressDialog();
        if (unbinder != null) unbinder.unbind();
        super.onDestroyView();
    }

    public void showProgressDialog() {
        if (getActivity() == null || (progressDialog != null && progressDialog.isShowing())) return;
        progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.please_wait), true, false);
    }

    public void hideProgressDialog() {
        if (progressDialog != null) progressDialog.dismiss();
        progressDialog = null;
    }

    /** The device's location is asked for; it comes to onLocationChanged. */
    public void requestLocation() {
        LocationUtils.Companion.getInstance(requireActivity()).requestLocation(this);
    }

    public void hideKeyboard() {
        View view = getView();
        if (view == null || getActivity() == null) return;
        InputMethodManager keyboard = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
