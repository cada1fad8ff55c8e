/*
 * Carries the rider-tracking status answer as read-only fields: the order and its status, the
 * rider's name and phone, and the rider's and customer's coordinates. No setters exist, and a
 * coordinate that is never set holds 0.0 rather than null.
 */
package com.torlevex.api.model.riderTracking.model;

/** The rider-tracking service's order status: the rider, and where rider and customer are. */
public class RiderTrackingOrderStatusModel {
    private String orderId;
    private String status;
    private String driverName;
    private String driverPhone;
    /**
     * The rider's and customer's positions are each a latitude and longitude pair in plain
     * doubles.
     */
    private double riderLat;
    private double riderLng;
    private double customerLat;
    private double customerLng;

    public String getOrderId() { return orderId; }
    public String getStatus() { return status; }
    public String getDriverName() { return driverName; }
    public String getDriverPhone() { return driverPhone; }
    public double getRiderLat() { return riderLat; }
    public double getRiderLng() { return riderLng; }
    public double getCustomerLat() { return customerLat; }
    public double getCustomerLng() { return customerLng; }
}
