/*
 * Gathers what the location screen reads and writes. It gives the change-location dialog texts
 * from app resources, the stored country and price config from preferences, and the Room cart as
 * LiveData. It also saves recent places to Room and reads the menu config, which is stored as JSON
 * in preferences. Everything comes from the one AppContainer given to the constructor.
 */
package app.shared.core.common.support.util;

import androidx.lifecycle.LiveData;

import com.google.android.libraries.places.api.model.Place;
import com.kfc.bahrain.R;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.repo.AddressADPRepo;
import com.torlevex.api.repo.LocationADPRepo;

import java.util.List;

import app.common.core.shared.support.util.AppContainer;

/** The location screen's data: the zone check, the stored country and price config, the cart, recent places. */
public class LocationRepository {
    public final AppContainer dataContainer;
    /**
     * The same object as dataContainer; the methods below use both names.
     */
    public final AppContainer appContainer;
    public final LocationADPRepo locationService;

    public LocationRepository(AppContainer container) {
        this.dataContainer = container;
        this.appContainer = container;
        // One location service is made per repository, on the container's API client.
        this.locationService = new LocationADPRepo(container.apiClient);
    }

    public String getConfirmTitle() {
        return App.appContext.getString(R.string.change_location);
    }

    public String getConfirmMessage() {
        return App.appContext.getString(R.string.change_location_cart_message);
    }

    public String getConfirmPositiveText() {
        return App.appContext.getString(R.string.proceed);
    }

    public String getConfirmNegativeText() {
        return App.appContext.getString(R.string.cancel);
    }

    public String getDefaultCountry() {
        return PrefManager.getCountry();
    }

    public PriceConfigModel getPriceConfig() {
        return PrefManager.getInstance().getPriceConfig();
    }

    /** The cart's lines, as the Room cart table changes. */
    public LiveData<List<CartTable>> getCartUpdates() {
        return dataContainer.getDatabase().getCartTableDao().getCartItems();
    }

    /** Keeps a searched place among the recent addresses (Room, type 3). */
    public void saveRecentAddress(Place place) {
        Address recent = new Address();
        // The stored id is the place id with a recent- prefix: place id X is kept as recent-X.
        // getLatLng is read without a null check, so the place must carry coordinates.
        recent.setId("recent-" + place.getId());
        recent.setAddress(place.getAddress());
        recent.setLatitude(place.getLatLng().latitude);
        recent.setLongitude(place.getLatLng().longitude);
        new AddressADPRepo(dataContainer.apiClient).saveAddressesToDb(recent, 3);
    }

    /** The menu config kept for the chosen store (MenuRepository.saveMenuConfig), null while none is. */
    public LiveData<MenuConfigModel> getMenuConfig() {
        String json = appContainer.preferences.getPreferences().getString("menu_config", null);
        // The preference is read and parsed with Gson on each call, into a new LiveData holding
        // that single value. It never updates afterwards, so a newer config is seen only by
        // calling again. A missing key gives a LiveData holding null.
        return new androidx.lifecycle.MutableLiveData<>(json == null ? null : new com.google.gson.Gson().fromJson(json, MenuConfigModel.class));
    }
}
