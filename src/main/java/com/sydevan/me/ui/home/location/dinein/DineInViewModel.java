package com.sydevan.me.ui.home.location.dinein;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.LocationADPRepo;

import java.util.List;

/** The dine-in screen's data: the stores near the user, a chosen store registered as the user's dine-in address. */
public class DineInViewModel extends ViewModel {
    public final MutableLiveData<Event<List<Store>>> stores = new MutableLiveData<>();
    public final MutableLiveData<Event<Address>> addressSavedEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<FailureResponse>> failureEvent = new MutableLiveData<>();
    private final ADPDataManager dataManager = ADPDataManager.Instance.getAdpDataManagerInstance();

    public void loadStores(double lat, double lng) {
        new LocationADPRepo(dataManager).getNearbyStores(lat, lng, "", result -> {
            if (result != null && result.isSuccessful()) stores.postValue(new Event<>(result.getData()));
        });
    }

    /** The store becomes an address of the user (address/store); the answer goes to addressSavedEvent, a failure to failureEvent. */
    public void registerStore(Store store) {
        new AddressADPRepo(dataManager).registerStore(store, PrefManager.getInstance().getPhoneNumber(), result -> {
            if (result != null && result.isSuccessful()) addressSavedEvent.postValue(new Event<>(result.getData()));
            else failureEvent.postValue(new Event<>(result == null ? null : result.getFailureResponse()));
        });
    }

    /** The registered store is kept in Room (address type 4, dine-in) and becomes the saved dine-in store. */
    public void saveDineInAddress(Address savedAddress, Store store, Address selectedAddress, List<String> addressLabelList) {
        new AddressADPRepo(dataManager).saveAddressesToDb(savedAddress, 4);
        PrefManager.getInstance().saveSavedAddress(new SavedAddress(4, store));
    }

    /** A scanned table's code is dropped. */
    public void resetTableScan() {
        PrefManager.getInstance().setDineInTableCode("");
    }
}
