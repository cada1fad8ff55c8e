package com.sydevan.me.ui.home.profile.myaddresses;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.ProfileAdpRepo;

import java.util.List;

import app.common.core.shared.support.util.AppContainer;

/** My addresses: the user's saved delivery addresses (kept in Room as type 1), and the user's country. */
public class MyAddressesViewModel extends ViewModel {
    public final MutableLiveData<List<Address>> addressesLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<FailureResponse>> failureEvent = new MutableLiveData<>();
    private final AddressADPRepo repo = new AddressADPRepo(AppContainer.getInstance().apiClient);

    public void loadAddresses() {
        repo.getAddressList(result -> {
            if (result != null && result.isSuccessful() && result.getData() != null) {
                result.getData().removeIf(address -> !"DELIVERY".equals(address.getAddressType()));
                repo.saveAddressesToDb(result.getData(), 1);
                addressesLiveData.setValue(result.getData());
            } else {
                failureEvent.setValue(new Event<>(result == null ? null : result.getFailureResponse()));
            }
        });
    }

    /** The user's country changed on the server (null when it fails); the addresses of the new country follow. */
    public LiveData<UserModel> changeCountry(String country) {
        MediatorLiveData<UserModel> user = new MediatorLiveData<>();
        user.addSource(new ProfileAdpRepo(AppContainer.getInstance().dataManager).changeCountry(country), changed -> {
            if (changed != null) loadAddresses();
            user.setValue(changed);
        });
        return user;
    }

    // a saved address deleted; the answer's message (the server's, or the failure's) is shown (LiveDataObserver 4)
    public final MutableLiveData<String> addressMessage = new MutableLiveData<>();

    public LiveData<com.torlevex.api.model.base.Result<String>> deleteAddress(Address address) {
        MutableLiveData<com.torlevex.api.model.base.Result<String>> answer = new MutableLiveData<>();
        repo.deleteSaveAddress(address.getId(), result -> answer.setValue(new com.torlevex.api.model.base.Result<>(
                result.getMessage(), result.getCode(), result.getMessage(), result.getFailureResponse(), result.getStatus())));
        return answer;
    }

    /** An address change answered: its message shown, and the addresses listed again. */
    public void handleAddressResult(String message) {
        addressMessage.setValue(message);
        loadAddresses();
    }
}
