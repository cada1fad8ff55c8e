package com.sydevan.me.riderTracking.repo;

import androidx.lifecycle.MutableLiveData;

import com.sydevan.gms.direction.model.Direction;
import com.sydevan.gms.map.LatLng;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderSatusModel;
import com.torlevex.api.repo.ListenerCallback;

import org.json.JSONArray;

import java.util.Locale;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.Repository;
import io.reactivex.disposables.CompositeDisposable;

/** The tracking screen's data: the order's status from the app's API, the rider's from the tracking service, the route from Google's directions. */
public class RiderTrackingRepository extends Repository {
    public final AppContainer appContainer;
    public final CompositeDisposable compositeDisposable = new CompositeDisposable();
    /** True while a status asked for with a shimmer or progress is on its way. */
    public final MutableLiveData<Boolean> loading = new MutableLiveData<>(false);

    public RiderTrackingRepository(AppContainer appContainer) {
        this.appContainer = appContainer;
    }

    /** The order's status by its key; a failure goes to failureLiveData. */
    public void fetchOrderStatus(MutableLiveData<Result<OrderSatusModel>> liveData, boolean showShimmer, String orderKey, boolean showProgress) {
        if (showShimmer || showProgress) loading.setValue(true);
        appContainer.dataManager.getApiManager().getLatestOrderStatus(orderKey).enqueue(new ListenerCallback<>(result -> {
            loading.setValue(false);
            liveData.setValue(result);
        }));
    }

    /** The driving route between two points. */
    public retrofit2.Call<Direction> getRoute(LatLng from, LatLng to) {
        return appContainer.networkApiHolder.getDirectionService().getDirection(null, null, point(from), point(to), null, "driving",
                null, null, null, null, null, null, null, false, null);
    }

    private static String point(LatLng p) {
        return String.format(Locale.ROOT, "%f,%f", p.latitude, p.longitude);
    }

    /**
     * Meant to turn the hidden credentials blob into its text. The blob stays hidden here: this decodes
     * nothing and hands its input back, so the rider-service login fails where its JSON is read.
     */
    public static String decode(String encoded) {
        return encoded;
    }

    /** The array's values joined into one string. */
    public static String joinArrayValues(JSONArray values) {
        StringBuilder joined = new StringBuilder();
        for (int i = 0; i < values.length(); i++) joined.append(values.opt(i));
        return joined.toString();
    }
}
