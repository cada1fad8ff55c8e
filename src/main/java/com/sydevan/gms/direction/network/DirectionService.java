package com.sydevan.gms.direction.network;

import com.sydevan.gms.direction.model.Direction;

import app.common.core.shared.support.util.ApiCall;
import app.core.common.shared.support.util.HttpGet;
import app.core.common.shared.support.util.HttpHeader;
import app.core.common.shared.support.util.QueryParam;

/**
 * Declares the directions JSON request. Each argument is sent as the header or query parameter
 * named in its annotation. Because alternatives is a primitive boolean, it is always supplied and
 * can never be null.
 */
public interface DirectionService {

    @HttpGet("directions/json")
    ApiCall<Direction> getDirection(
            @HttpHeader("X-Android-Package") String androidPackage,
            @HttpHeader("X-Android-Cert") String androidCert,
            @QueryParam("origin") String origin,
            @QueryParam("destination") String destination,
            @QueryParam("waypoints") String waypoints,
            @QueryParam("mode") String mode,
            @QueryParam("departure_time") String departureTime,
            @QueryParam("language") String language,
            @QueryParam("units") String units,
            @QueryParam("avoid") String avoid,
            @QueryParam("transit_mode") String transitMode,
            @QueryParam("traffic_model") String trafficModel,
            @QueryParam("transit_routing_preference") String transitRoutingPreference,
            @QueryParam("alternatives") boolean alternatives,
            @QueryParam("key") String apikey
    );

}
