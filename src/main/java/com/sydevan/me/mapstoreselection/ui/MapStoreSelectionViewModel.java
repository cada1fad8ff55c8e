package com.sydevan.me.mapstoreselection.ui;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.DPODAdpRepo;
import com.torlevex.api.repo.LocationADPRepo;

import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuRepository;

/** The store map's data: the stores near the map's point (named like the search), a store's menu config. */
public class MapStoreSelectionViewModel extends ViewModel {
    public final MutableLiveData<List<Store>> stores = new MutableLiveData<>();
    double lat;
    double lng;
    String name = "";

    public void loadStores(double lat, double lng, String name) {
        this.lat = lat;
        this.lng = lng;
        this.name = name;
        new LocationADPRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).getNearbyStores(lat, lng, name, result -> {
            if (result != null && result.isSuccessful()) stores.postValue(result.getData());
        });
    }

    /** The timer's tick: the stores (and their opening status) are asked for again. */
    public void onTimerFinished() {
        loadStores(lat, lng, name);
    }

    /** The store's menu config for pickup (the menu-config detail call). */
    public LiveData<MenuConfigModel> getStoreMenu(int storeId) {
        MutableLiveData<MenuConfigModel> menu = new MutableLiveData<>();
        new DPODAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).hitMenuConfigDetailApi(storeId, "PICKUP",
                result -> menu.postValue(result == null ? null : result.getData()));
        return menu;
    }

    /** Kept where the menu reads its config. */
    public void setMenuConfig(MenuConfigModel menuConfig) {
        new MenuRepository(AppContainer.getInstance()).saveMenuConfig(menuConfig);
    }
}
