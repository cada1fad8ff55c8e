package com.torlevex.api.model.config.deliveryPromiseSettings;

import java.util.List;

/** The country's delivery-promise setting (the "30-minute delivery" tag), kept by PrefManager. */
public class DeliveryPromiseSettings {
    public Boolean enabled;
    /** The stores that keep the promise; null for all. */
    public List<Integer> storeIds;
    public int promiseMinutes;
    public String message;
}
