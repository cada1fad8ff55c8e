/*
 * Retrofit callback for the rider-tracking login. A successful response that has a body is stored
 * as JSON under RIDER_TRACKING_LOGIN_DATA in the app container's preferences, and is then set as
 * an event on the live data. Error responses, empty bodies and failed calls change nothing.
 */
package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.sydevan.me.riderTracking.repo.RiderTrackingRepository;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Keeps the rider-service login (RIDER_TRACKING_LOGIN_DATA, whose token the status calls send) and hands it on. */
public final class RiderTrackingLoginCallback implements Callback<RiderTrackingLoginModel> {
    public final RiderTrackingRepository repository;
    public final MutableLiveData<Event<RiderTrackingLoginModel>> liveData;

    public RiderTrackingLoginCallback(RiderTrackingRepository repository, MutableLiveData<Event<RiderTrackingLoginModel>> liveData) {
        this.repository = repository;
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<RiderTrackingLoginModel> call, Response<RiderTrackingLoginModel> response) {
        if (!response.isSuccessful() || response.body() == null) return;
        // The login is saved before the event is set, so an observer reacting to the event can
        // already read the stored login.
        repository.appContainer.prefManager.preferences.edit()
                .putString("RIDER_TRACKING_LOGIN_DATA", new Gson().toJson(response.body())).apply();
        liveData.setValue(new Event<>(response.body()));
    }

    @Override
    public void onFailure(Call<RiderTrackingLoginModel> call, Throwable t) {
    }
}
