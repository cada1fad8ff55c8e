package com.sydevan.me.ui.home.location.addlocation;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.LocationADPRepo;

import java.util.List;

/** The pickup screen's data: whether the country offers pickup from a store, and the stores near the user. */
public class DeliveryPickupViewModel extends ViewModel {
    public final MutableLiveData<List<Store>> pickupStores = new MutableLiveData<>();
    public double lat = 26.26167;
    public double lng = 50.61197;

    /** The first STORE sub type of a PICKUP config decides; with none, pickup is off. */
    public boolean isPickupEnabled() {
        for (AddressTypeConfig config : PrefManager.getInstance().getAddressTypeConfigs()) {
            if (!"PICKUP".equals(config.getType()) || config.getSubType() == null) continue;
            for (AddressSubType subType : config.getSubType()) {
                if ("STORE".equalsIgnoreCase(subType.getType())) return subType.isEnable();
            }
        }
        return false;
    }

    public void loadPickupStores() {
        new LocationADPRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).getNearbyStores(lat, lng, "", result -> {
            if (result != null && result.isSuccessful()) pickupStores.postValue(result.getData());
        });
    }
}
