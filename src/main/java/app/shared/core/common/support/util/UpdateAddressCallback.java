package app.shared.core.common.support.util;

import com.torlevex.api.db.entity.address.Address;

import app.common.core.shared.support.util.EventLiveData;

/** The result of an address update, on its LiveData. */
public final class UpdateAddressCallback extends LiveDataCallback<Address> {
    public UpdateAddressCallback(EventLiveData liveData) {
        super(liveData);
    }
}
