package com.torlevex.api.model.riderTracking.model;

/** The rider-tracking service's login answer: its access token. */
public class RiderTrackingLoginModel {
    private String accessToken;

    public String getAccessToken() { return accessToken; }
}
