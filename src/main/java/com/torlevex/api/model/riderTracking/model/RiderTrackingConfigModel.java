package com.torlevex.api.model.riderTracking.model;

/** The tracking settings kept in the preferences (RIDER_TRACKING_CONFIG): how often the rider's position is asked for. */
public class RiderTrackingConfigModel {
    private int refreshSeconds;

    public int getRefreshSeconds() { return refreshSeconds; }
}
