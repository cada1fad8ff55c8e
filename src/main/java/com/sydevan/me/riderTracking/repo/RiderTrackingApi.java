/*
 * Declares the two calls the rider-tracking service answers: a login that posts a multipart form,
 * and an order's status that sends an Authorization header. Each path starts with the service key.
 */
package com.sydevan.me.riderTracking.repo;

import com.torlevex.api.model.riderTracking.model.RiderTrackingLoginModel;
import com.torlevex.api.model.riderTracking.model.RiderTrackingOrderStatusModel;

import okhttp3.MultipartBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

/** The rider-tracking service (Retrofit, on the rider_tracking_base_url setting); service is its key ("peos", "pidp"). */
public interface RiderTrackingApi {
    /**
     * For service "peos" and id "ABC" the path is peos/order-status/ABC. The authorization string
     * is sent as the whole header value, so any scheme prefix must already be in it.
     */
    @GET("{service}/order-status/{id}")
    Call<RiderTrackingOrderStatusModel> callOrderStatusAPI(@Header("Authorization") String authorization, @Path("service") String service,
                                                           @Path("id") String trackingId);

    @POST("{service}/login")
    Call<RiderTrackingLoginModel> callLoginAPI(@Path("service") String service, @Body MultipartBody body);
}
