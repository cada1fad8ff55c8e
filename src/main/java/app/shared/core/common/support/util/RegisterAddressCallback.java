package app.shared.core.common.support.util;

import com.torlevex.api.db.entity.address.Address;

import app.common.core.shared.support.util.EventLiveData;

/** The result of an address registration, on its LiveData. */
public final class RegisterAddressCallback extends LiveDataCallback<Address> {
    public RegisterAddressCallback(EventLiveData liveData) {
        super(liveData);
    }
}
