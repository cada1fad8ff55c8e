package com.torlevex.api.repo;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.location.LocationValidator;
import com.torlevex.api.network.ADPDataManager;

/** The location calls of the app's API: the delivery-zone check of a point. */
public class LocationADPRepo {
    private final ADPDataManager adpDataManager;

    public LocationADPRepo(ADPDataManager adpDataManager) {
        this.adpDataManager = adpDataManager;
    }

    public void validateLocation(double lat, double lng, String type, String orderType,
                                 ResponseListener<LocationValidator> listener) {
        if (adpDataManager.getApiManager().getApiClient() == null) return;
        adpDataManager.getApiManager().getApiClient().validateLocation(lat, lng, type, orderType)
                .enqueue(new ListenerCallback<>(listener));
    }

    /** The stores by distance from the point, only those whose name holds the text. */
    public void getNearbyStores(double lat, double lng, String name, ResponseListener<java.util.List<com.torlevex.api.model.address.Store>> listener) {
        if (adpDataManager.getApiManager().getApiClient() == null) return;
        adpDataManager.getApiManager().getApiClient().getNearbyStores(lat, lng, name).enqueue(new ListenerCallback<>(listener));
    }
}
