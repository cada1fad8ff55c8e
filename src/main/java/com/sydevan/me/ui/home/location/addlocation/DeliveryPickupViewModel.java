package com.sydevan.me.ui.home.location.addlocation;

import android.content.Intent;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.LocationADPRepo;

import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuCoordinator;
import app.shared.core.common.support.util.LocationRepository;

/** The pickup screen's data: the stores near the user, the store's menu config, the user's addresses and the cart. */
public class DeliveryPickupViewModel extends ViewModel {
    public final MutableLiveData<List<Store>> pickupStores = new MutableLiveData<>();
    public double lat = 26.26167;
    public double lng = 50.61197;

    public final LocationRepository repository = new LocationRepository(AppContainer.getInstance());
    /** The store's menu config, as LocationFragmentObserver (kind 1) hands it on. */
    public MenuConfigModel menuConfig;
    public LiveData<List<Address>> addresses;
    public LiveData<List<CartTable>> cartState;

    /** The user's kept addresses (Room). */
    public void fetchAddresses() {
        addresses = new MenuCoordinator(repository.appContainer).getAddressList();
    }

    /** The cart's lines, as the cart table changes. */
    public void updateCartState() {
        cartState = repository.getCartUpdates();
    }

    /** A pending intent's point ("lat", "lng") is where the stores are looked for. */
    public void handleIntent(Intent intent) {
        lat = intent.getDoubleExtra("lat", lat);
        lng = intent.getDoubleExtra("lng", lng);
    }

    public void loadPickupStores() {
        new LocationADPRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).getNearbyStores(lat, lng, "", result -> {
            if (result != null && result.isSuccessful()) pickupStores.postValue(result.getData());
        });
    }
}
