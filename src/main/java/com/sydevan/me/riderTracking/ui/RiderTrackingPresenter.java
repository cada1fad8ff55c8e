package com.sydevan.me.riderTracking.ui;

/** Hands the tracking screen's "call the rider" to its listener with the rider's phone (null when there is none). */
public final class RiderTrackingPresenter {
    public interface DriverPhoneListener {
        void onDriverPhone(String phone);
    }

    public DriverPhoneListener listener;
}
