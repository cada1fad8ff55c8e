package com.sydevan.me.ui.home.location.savedaddress;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.preference.CountryPrefManager;

import java.util.List;

import app.common.core.shared.support.util.AnalyticsEvents;
import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.EventBundleFactory;

/** The saved-address screen's view model: the user's addresses (kept in Room, type 1) and the user's country. */
public class SavedAddressViewModel extends ViewModel {
    public final CountryPrefManager countryRepository = CountryPrefManager.Companion.getInstance();
    private final AddressADPRepo repository = new AddressADPRepo(AppContainer.getInstance().apiClient);

    /** The user's addresses, once loaded. */
    public final MutableLiveData<List<Address>> savedAddresses = new MutableLiveData<>();

    /** The server answers the user's addresses of every type: the delivery ones are kept and listed. */
    public LiveData<Result<List<Address>>> loadAddresses() {
        MutableLiveData<Result<List<Address>>> addresses = new MutableLiveData<>();
        repository.getAddressList(result -> {
            List<Address> delivery = new java.util.ArrayList<>();
            if (result != null && result.isSuccessful() && result.getData() != null) {
                for (Address address : result.getData()) if ("DELIVERY".equals(address.getAddressType())) delivery.add(address);
                repository.saveAddressesToDb(delivery, 1);
            }
            addresses.setValue(result);
            if (result != null && result.isSuccessful()) savedAddresses.setValue(delivery);
        });
        return addresses;
    }

    /** The user's country at the server; the user comes back, or null when the change did not go through. */
    public LiveData<UserModel> changeCountry(String country) {
        return new ProfileAdpRepo(AppContainer.getInstance().dataManager).changeCountry(country);
    }

    public void logCountryChange(String defaultCountry, String selectedCountry, String screen, String action, boolean serviceable) {
        Bundle bundle = EventBundleFactory.create("DefaultCountry", defaultCountry, "SelectedCountry", selectedCountry);
        bundle.putString("EventAction", action);
        bundle.putBoolean("Serviceable", serviceable);
        AnalyticsEvents.logEvent(bundle, "ChangeCountry", screen);
    }
}
