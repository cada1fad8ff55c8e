/*
 * A Retrofit callback that wraps each successful status body in a new Event before setting it on
 * the shared live data.
 */
package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/** Hands the tracking service's order status to the screen; a failed call leaves the last status shown. */
public final class OrderStatusCallback implements Callback<RiderTrackingOrderStatusModel> {
    public final MutableLiveData<Event<RiderTrackingOrderStatusModel>> liveData;

    public OrderStatusCallback(MutableLiveData<Event<RiderTrackingOrderStatusModel>> liveData) {
        this.liveData = liveData;
    }

    @Override
    public void onResponse(Call<RiderTrackingOrderStatusModel> call, Response<RiderTrackingOrderStatusModel> response) {
        // A non-2xx response or an empty body is dropped just like a network failure, so the
        // previous status stays on screen.
        if (response.isSuccessful() && response.body() != null) liveData.setValue(new Event<>(response.body()));
    }

    @Override
    public void onFailure(Call<RiderTrackingOrderStatusModel> call, Throwable t) {
    }
}
