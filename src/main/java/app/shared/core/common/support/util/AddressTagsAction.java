package app.shared.core.common.support.util;

import com.kfc.bahrain.R;
import com.sydevan.me.App;
import com.torlevex.api.db.entity.address.Address;

import java.util.Arrays;

import app.common.core.shared.support.util.EventLiveData;
import app.common.core.shared.support.util.HomeWidgetsManager;

import io.reactivex.functions.Action;

/** Loads the tags an address may take onto the LiveData, for an edit (an Address holds no tag of its own). */
public final class AddressTagsAction implements Action {
    private final HomeWidgetsManager manager;
    private final boolean isEditable;
    private final Address address;
    private final EventLiveData addressTags;

    public AddressTagsAction(HomeWidgetsManager manager, boolean isEditable, Address address, EventLiveData addressTags) {
        this.manager = manager;
        this.isEditable = isEditable;
        this.address = address;
        this.addressTags = addressTags;
    }

    @Override
    public void run() {
        if (!isEditable || address == null) return;
        addressTags.postValue(Arrays.asList(App.appContext.getResources().getStringArray(R.array.address_tags)));
    }
}
