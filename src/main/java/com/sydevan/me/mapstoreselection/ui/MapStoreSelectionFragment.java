/*
 * Shows the stores near a map point as a list of cards and lets the user confirm one and save it.
 * Typing in the search field is debounced by 500 ms before a SearchRunnable is posted. When the
 * map is ready it triggers the first load at DEFAULT_POINT, and each value of the view model's
 * stores LiveData rebuilds the cards. Tapping a card, or passing a store in the "store" argument,
 * fetches that store's menu config and asks for confirmation through StoreChangeConfirmListener.
 * selectStore saves the store for the chosen order mode, and refreshMap reloads the cards while
 * isStoreChangeRequested is set.
 */
package com.sydevan.me.mapstoreselection.ui;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.kfc.bahrain.R;
import com.sydevan.gms.map.AmericanaMap;
import com.sydevan.gms.map.LatLng;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.util.DialogUtils;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;

import java.util.List;

import app.common.core.shared.support.util.FragmentRefreshRunnable;
import app.common.core.shared.support.util.ItemMapStoreBinding;
import app.common.core.shared.support.util.MapCountdownTimer;
import app.common.core.shared.support.util.OopsPopupDialog;
import app.common.core.shared.support.util.SearchRunnable;
import app.common.core.shared.support.util.StoreChangeConfirmListener;
import app.common.core.shared.support.util.TableDetailDialog;
import app.lib.core.common.support.util.BaseFragment;

/**
 * The store map (pickup): the stores near the map's point as cards, narrowed by the typed name; a
 * picked store, once confirmed, becomes the saved store and its menu config the menu's.
 */
public class MapStoreSelectionFragment extends BaseFragment {
    /** Where the search's text goes after the debounce. */
    public interface SuggestionProvider {
        void fetchSuggestions(String text);
    }

    /**
     * Half a second without typing before the posted search runs; each new edit restarts the wait.
     */
    private static final long SEARCH_DELAY_MS = 500;
    /**
     * 60,000 ms, one minute, handed to the MapCountdownTimer created in onResume.
     */
    private static final long REFRESH_MS = 60_000;
    /**
     * Where the camera starts at zoom 12 and where the first store load is centred.
     */
    public static final LatLng DEFAULT_POINT = new LatLng(26.26167, 50.61197);

    public MapStoreSelectionViewModel viewModel;
    /**
     * Exists only while resumed: onResume creates it, and onPause cancels it and sets it to null.
     */
    public MapCountdownTimer countDownTimer;
    public boolean skipNextSearch;
    /**
     * Starts empty; showStores offers the no-store dialog only when it is non-empty, and
     * refreshMap reloads with it.
     */
    public String lastSearchText = "";
    public SuggestionProvider suggestionProvider;
    /**
     * refreshMap reloads the cards only while this is true, and clears it when it does.
     */
    public boolean isStoreChangeRequested;
    /**
     * Main-thread handler that carries both the debounced search and the posted refresh.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private SearchRunnable pendingSearch;
    private AmericanaMap map;
    private LinearLayout storeList;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle state) {
        return inflater.inflate(R.layout.fragment_map_store_selection, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle state) {
        viewModel = new ViewModelProvider(this).get(MapStoreSelectionViewModel.class);
        storeList = view.findViewById(R.id.llStores);
        // Searches at the view model's last loaded point; until the map is ready, lat and lng are
        // still 0.
        suggestionProvider = text -> viewModel.loadStores(viewModel.lat, viewModel.lng, text);
        ((EditText) view.findViewById(R.id.edtSearchStore)).addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }

            @Override
            public void afterTextChanged(Editable s) {
                // Removing the earlier runnable lets only the last edit within 500 ms through:
                // typing "kf" and then "kfc" 200 ms later posts a single search for "kfc".
                handler.removeCallbacks(pendingSearch);
                pendingSearch = new SearchRunnable(MapStoreSelectionFragment.this, s.toString(), 0);
                handler.postDelayed(pendingSearch, SEARCH_DELAY_MS);
            }
        });
        // Bound to the view's lifecycle, so the cards are rebuilt only while the view exists.
        viewModel.stores.observe(getViewLifecycleOwner(), this::showStores);
        // A store tapped on the list that opened the map ("store") is the chosen one: its change is asked at once.
        if (state == null && getArguments() != null && getArguments().getParcelable("store") != null) {
            // The state == null check stops a recreated fragment from asking again about the same
            // store.
            confirmStore(getArguments().getParcelable("store"));
        }
        AmericanaMap.attach(view.findViewById(R.id.mapContainer), "store_map", new AmericanaMap.MapEventsListener() {
            @Override
            public void onMapReady(AmericanaMap americanaMap) {
                map = americanaMap;
                // The first load also records this point in the view model, where later searches
                // reuse it.
                map.moveCamera(DEFAULT_POINT, 12f);
                viewModel.loadStores(DEFAULT_POINT.latitude, DEFAULT_POINT.longitude, "");
            }

            @Override
            public void onCameraMoveStarted(AmericanaMap.CameraMoveReason reason) { }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh timer is created on each resume, since onPause cancelled and dropped the
        // previous one.
        countDownTimer = new MapCountdownTimer(this, REFRESH_MS);
        countDownTimer.start();
    }

    @Override
    public void onPause() {
        super.onPause();
        countDownTimer.cancel();
        countDownTimer = null;
    }

    public boolean isViewActive() {
        // True only while the fragment is attached and has an inflated view.
        return isAdded() && getView() != null;
    }

    private void showStores(List<Store> stores) {
        // Each value replaces the whole list, and the saved address is read once for all cards.
        storeList.removeAllViews();
        SavedAddress saved = PrefManager.getInstance().getSavedAddress();
        for (Store store : stores) {
            ItemMapStoreBinding card = ItemMapStoreBinding.bind(
                    getLayoutInflater().inflate(R.layout.item_map_store, storeList, false));
            card.txtStoreName.setText(store.getNameEn());
            // getDistance must hold a whole-number string; otherwise Long.parseLong throws
            // NumberFormatException.
            card.txtKm.setText(app.common.core.shared.support.util.DistanceFormatter.format(false, Long.parseLong(store.getDistance()),
                    getString(R.string.s_km), getString(R.string.s_meter)));
            // Checks the card whose id matches the saved store; with no saved address or saved
            // store, no card is checked.
            card.rdbStore.setChecked(saved != null && saved.getStore() != null
                    && saved.getStore().getStoreId() == store.getStoreId());
            card.getRoot().setOnClickListener(v -> confirmStore(store));
            storeList.addView(card.getRoot());
        }
        // An empty unfiltered result shows nothing; the dialog opens only when a named search
        // found no store.
        if (stores.isEmpty() && !lastSearchText.isEmpty()) {
            OopsPopupDialog oops = OopsPopupDialog.newInstance(1, "PICKUP", getString(R.string.oops_no_store),
                    getString(R.string.try_again), getString(R.string.close));
            oops.setOnPrimary(() -> {
                ((EditText) requireView().findViewById(R.id.edtSearchStore)).setText("");
                lastSearchText = "";
                viewModel.loadStores(viewModel.lat, viewModel.lng, "");
            });
            oops.show(getChildFragmentManager(), "oops");
        }
    }

    /** The store's menu config is fetched first; the change is asked to be confirmed. */
    private void confirmStore(Store store) {
        // Each call creates a new LiveData and observer; a null menu config, from a failed or
        // empty response, shows no dialog.
        viewModel.getStoreMenu(store.getStoreId()).observe(getViewLifecycleOwner(), menuConfig -> {
            if (menuConfig == null) return;
            DialogUtils.showConfirmationDialog(requireActivity(), getString(R.string.change_store),
                    getString(R.string.change_store_message, store.getNameEn()), getString(R.string.confirm),
                    getString(R.string.cancel), true, new StoreChangeConfirmListener(this, menuConfig, store));
        });
    }

    /**
     * The store becomes the saved store of the order mode ("selectedOrderMode" as TableDetailDialog numbers it: 1 pickup,
     * 2 carhop, 3 drive-thru, 5 dine-in; saved as delivery type 1, 1, 5, 4, with the mode's sub type), whose prices are
     * checked as home checks them (the cart priced again at them); the map is refreshed once it is kept.
     * Carhop asks for the car details and dine-in for the table number (TableDetailDialog).
     */
    public void selectStore(Store store) {
        // With no arguments, or no such key, the mode is pickup (1).
        int mode = getArguments() == null ? 1 : getArguments().getInt("selectedOrderMode", 1);
        // Any mode other than 1, 2 or 3 becomes DINEIN; mode 4, for example, gets DINEIN here and
        // delivery type 1 below.
        store.setAddressSubType(mode == 2 ? "CARHOP" : mode == 1 ? "STORE" : mode == 3 ? "DRIVETHRU" : "DINEIN");
        PrefManager.getInstance().saveSavedAddress(new SavedAddress(mode == 5 ? 4 : mode == 3 ? 5 : 1, store));
        com.sydevan.me.ui.home.HomeViewModel.checkPriceConfig(requireActivity());
        // Posted so the refresh runs after this method returns rather than inside it.
        handler.post(new FragmentRefreshRunnable(this));
        if (mode == 2 || mode == 5) {
            Bundle args = new Bundle();
            args.putInt("selectedOrderMode", mode);
            args.putParcelable("store", store);
            // The static listener is set before the dialog shows; the entered detail goes to the
            // table code for dine-in and to the carhop details otherwise.
            TableDetailDialog.listener = detail -> {
                if (mode == 5) PrefManager.getInstance().setDineInTableCode(detail);
                else PrefManager.getInstance().setCarhopDetails(detail);
            };
            TableDetailDialog dialog = new TableDetailDialog();
            dialog.setArguments(args);
            dialog.show(getParentFragmentManager(), "TableDetailDialog");
        }
    }

    /** The cards again (the saved store checked); after a store change the camera goes to the new store. */
    public void refreshMap() {
        // The progress dialog is hidden on every call, even when nothing is reloaded.
        hideProgressDialog();
        if (isStoreChangeRequested && map != null) {
            // Cleared before reloading, so one request produces one reload.
            isStoreChangeRequested = false;
            viewModel.loadStores(viewModel.lat, viewModel.lng, lastSearchText);
            // Zooms to 14 around the camera's current target.
            map.moveCamera(map.getCameraTarget(), 14f);
        }
    }
}
