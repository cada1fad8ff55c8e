/*
 * Backs the location screen. It resolves a map point to an address through reverse geocoding,
 * loads a store's menu config for an order type, checks that an address form is complete, and logs
 * analytics events. getStoreMenu and fetchLocationDetails each return a fresh LiveData per call,
 * while the order type sits in one shared LiveData that refreshOrderType fills from
 * ServiceModeHelper. setScreen and setLocationType should be called before the track methods;
 * until then the screen and location type they send are null.
 */
package app.common.core.shared.support.util;

import android.os.Bundle;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.kfc.bahrain.R;
import com.sydevan.me.App;
import com.sydevan.me.util.AppConstants;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.network.ApiManager;
import com.torlevex.api.repo.DPODAdpRepo;

import java.util.List;
import java.util.Locale;

import app.shared.core.common.support.util.LiveDataCallback;
import app.shared.core.common.support.util.LocationRepository;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** The location screen's view model: the point's address, the order type, the address saves and their checks, its analytics. */
public class EventViewModelHolder extends ViewModel {
    public final LocationRepository locationRepository;
    /**
     * Both repository fields hold the one repository given to the constructor.
     */
    public final LocationRepository baseRepository;
    public final MutableLiveData<Object> locationResult = new MutableLiveData<>();
    /**
     * FragmentStateObserver with kind 4 sets each registration result here.
     */
    public final MediatorLiveData<Object> registerAddressResult = new MediatorLiveData<>();
    public final MediatorLiveData<Object> updateAddressResult = new MediatorLiveData<>();
    public final MutableLiveData<Event<Boolean>> saveAddressEvent = new MutableLiveData<>();
    public final MutableLiveData<List<String>> tagLabels = new MutableLiveData<>();
    /**
     * Written only by refreshOrderType; screens read it through getOrderTypeData as a read-only
     * LiveData.
     */
    private final MutableLiveData<String> orderTypeData = new MutableLiveData<>();
    /**
     * Sent as the screen by trackEvent, trackLocationEvent and trackCountryChange.
     */
    private String screen;
    /** Whether the order type (and so the menu config) of the screen is known. */
    public boolean menuConfigReady;
    /**
     * Sent under LocationType by trackLocationEvent only.
     */
    private String locationType;

    public EventViewModelHolder(LocationRepository repository) {
        this.locationRepository = repository;
        this.baseRepository = repository;
    }

    public void setMenuConfigReady(boolean ready) {
        this.menuConfigReady = ready;
    }

    public void setScreen(String screen) {
        this.screen = screen;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    /** The store's menu config for the order type (null when the call fails). */
    public LiveData<MenuConfigModel> getStoreMenu(int storeId, String orderType) {
        EventLiveData<Result<MenuConfigModel>> result = new EventLiveData<>();
        // LiveDataCallback puts the call's Result on result once the server answers.
        new DPODAdpRepo(locationRepository.dataContainer.apiClient).hitMenuConfigDetailApi(storeId, orderType,
                new LiveDataCallback<>(result));
        MediatorLiveData<MenuConfigModel> menu = new MediatorLiveData<>();
        // A MediatorLiveData listens to its sources only while it has an active observer, so the
        // caller must observe the returned LiveData to receive the menu.
        menu.addSource(result, r -> menu.setValue(r.getData()));
        return menu;
    }

    public String getDropCartTitle() {
        return App.appContext.getString(R.string.change_location);
    }

    public String getDropCartMessage() {
        return App.appContext.getString(R.string.on_changing_to_this_location_menu_price_may_varies);
    }

    public String getNotDeliverMessage() {
        return App.appContext.getString(R.string.sorry_we_dont_deliver_here);
    }

    /** The address of the point (Google's reverse geocoding); "lat, lng" where none is known or the call fails. */
    public LiveData<String> fetchLocationDetails(double lat, double lng) {
        MutableLiveData<String> details = new MutableLiveData<>();
        // Locale.ROOT keeps a dot as the decimal separator whatever the device language; for
        // example, 26.2285 and 50.586 give "26.22850, 50.58600".
        String point = String.format(Locale.ROOT, "%.5f, %.5f", lat, lng);
        ApiManager.Instance.INSTANCE.getApiManagerInstance().getGeoCoderClient()
                .reverseGeocode(String.format(Locale.ROOT, "%f,%f", lat, lng)).enqueue(new Callback<JsonObject>() {
                    @Override
                    public void onResponse(Call<JsonObject> call, Response<JsonObject> response) {
                        // Retrofit's body() is null for an unsuccessful response, which then falls
                        // back to the coordinates like an empty results array.
                        JsonArray results = response.body() == null ? null : response.body().getAsJsonArray("results");
                        // Only the first result's formatted_address is used; postValue can be
                        // called from any thread.
                        details.postValue(results != null && results.size() > 0
                                ? results.get(0).getAsJsonObject().get("formatted_address").getAsString() : point);
                    }

                    @Override
                    public void onFailure(Call<JsonObject> call, Throwable t) {
                        // A network failure also yields the formatted coordinates, so observers
                        // always receive a value.
                        details.postValue(point);
                    }
                });
        return details;
    }

    public void refreshOrderType() {
        // setValue must run on the main thread, so refreshOrderType must be called there.
        orderTypeData.setValue(ServiceModeHelper.getServiceMode());
    }

    public LiveData<String> getOrderTypeData() {
        return orderTypeData;
    }

    /** A valid point with an address line, and the fields of the chosen building/villa/compound option filled in. */
    public boolean isAddressValid(boolean isLocationValid, String address, String aptName, String buildingName,
                                  String floor, String villaName, String cpndName,
                                  AppConstants.BuildingVillaAddressOption option) {
        // An invalid point or an empty address line fails first, whatever option is chosen.
        if (!isLocationValid || StringUtils.isEmpty(address)) return false;
        if (option == AppConstants.BuildingVillaAddressOption.VILLA) return !StringUtils.isEmpty(villaName);
        if (option == AppConstants.BuildingVillaAddressOption.COMPOUND) return !StringUtils.isEmpty(cpndName);
        // Any option other than VILLA or COMPOUND, including null, needs a building name; aptName
        // and floor never change the result.
        return !StringUtils.isEmpty(buildingName);
    }

    public void trackScreen(String screenName) {
        // The screen name is passed in directly rather than taken from setScreen.
        AnalyticsEvents.logEvent(new Bundle(), "ScreenView", screenName);
    }

    public void trackEvent(String category, String action) {
        // category is both a bundle value and the event name passed to logEvent.
        AnalyticsEvents.logEvent(EventBundleFactory.create("EventCategory", category, "EventAction", action), category, screen);
    }

    public void trackLocationEvent(String action, String label, String orderType) {
        Bundle bundle = EventBundleFactory.create("EventAction", action, "EventLabel", label);
        bundle.putString("OrderType", orderType);
        // The stored location type is added beside the order type passed in.
        bundle.putString("LocationType", locationType);
        AnalyticsEvents.logEvent(bundle, action, screen);
    }

    public void trackCountryChange(String defaultCountry, String selectedCountry, String serviceable) {
        Bundle bundle = EventBundleFactory.create("DefaultCountry", defaultCountry, "SelectedCountry", selectedCountry);
        bundle.putString("Serviceable", serviceable);
        // Logged under the event name ChangeCountry with whether the selected country is
        // serviceable.
        AnalyticsEvents.logEvent(bundle, "ChangeCountry", screen);
    }

    // onboarding: a list handed on (CompositeCallback's accept), each as a new event
    public final MutableLiveData<Event<List>> itemsLiveData = new MutableLiveData<>();

    // location may be used (the permission granted), for the location screen (EventObserver3, kind 5)
    public final MutableLiveData<Boolean> locationPermitted = new MutableLiveData<>();
}
