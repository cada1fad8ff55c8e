package com.sydevan.me.riderTracking.repo;

import android.os.Handler;
import android.os.Looper;

import com.kfc.bahrain.R;
import com.sydevan.gms.direction.network.DirectionService;
import com.sydevan.me.App;
import com.torlevex.api.network.NetworkManager;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** The clients of the rider-tracking service and of Google's directions (its base URL setting), made on first use. */
public final class NetworkApiHolder {
    private RiderTrackingApi api;
    private DirectionService directionService;

    public synchronized RiderTrackingApi getApi() {
        if (api == null) api = retrofit(App.appContext.getString(R.string.rider_tracking_base_url)).create(RiderTrackingApi.class);
        return api;
    }

    public synchronized DirectionService getDirectionService() {
        if (directionService == null) directionService = retrofit(NetworkManager.HeaderData.INSTANCE.getGoogleBaseUrl()).create(DirectionService.class);
        return directionService;
    }

    private static Retrofit retrofit(String baseUrl) {
        // Answers on the main thread, as Retrofit gives them on Android.
        return new Retrofit.Builder().baseUrl(baseUrl).addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command)).build();
    }
}
