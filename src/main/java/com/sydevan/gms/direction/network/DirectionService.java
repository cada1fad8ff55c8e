/*
 * Declares a Retrofit endpoint that sends a GET to directions/json, relative to the client's base
 * URL, and parses the body into a Direction. Callers get an implementation from a Retrofit
 * instance, then execute or enqueue the returned Call.
 */
package com.sydevan.gms.direction.network;

import com.sydevan.gms.direction.model.Direction;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Query;

public interface DirectionService {

    /**
     * Retrofit drops any query parameter or header passed as null. Because alternatives is a
     * primitive boolean, it is always sent as true or false.
     */
    @GET("directions/json")
    Call<Direction> getDirection(
            @Header("X-Android-Package") String androidPackage,
            @Header("X-Android-Cert") String androidCert,
            @Query("origin") String origin,
            @Query("destination") String destination,
            @Query("waypoints") String waypoints,
            @Query("mode") String mode,
            @Query("departure_time") String departureTime,
            @Query("language") String language,
            @Query("units") String units,
            @Query("avoid") String avoid,
            @Query("transit_mode") String transitMode,
            @Query("traffic_model") String trafficModel,
            @Query("transit_routing_preference") String transitRoutingPreference,
            @Query("alternatives") boolean alternatives,
            @Query("key") String apikey
    );

}
