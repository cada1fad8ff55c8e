package com.torlevex.api.model.checkoutapi;

import com.google.gson.JsonObject;

import java.util.List;

/** An order as the checkout API returns it, with the fields the code reads. */
public class OrderInfo {
    private String orderId;
    private String orderType;
    private List<Amount> amount;
    private List<JsonObject> items;
    private String id;
    private Long advanceTime;
    private Payment payment;
    private Amount vat;

    public String getOrderId() { return orderId; }
    public String getOrderType() { return orderType; }
    public List<Amount> getAmount() { return amount; }
    public List<JsonObject> getItems() { return items; }
    public String getId() { return id; }
    public Long getAdvanceTime() { return advanceTime; }
    public Payment getPayment() { return payment; }
    public Amount getVat() { return vat; }

    // orders part: the order's status, address, store and display number (order details)
    private com.torlevex.api.model.checkoutapi.OrderStatus status;
    private com.torlevex.api.db.entity.address.Address address;
    private com.torlevex.api.model.address.Store store;
    private String orderDisplayNumber;

    public com.torlevex.api.model.checkoutapi.OrderStatus getStatus() { return status; }
    public com.torlevex.api.db.entity.address.Address getAddress() { return address; }
    public com.torlevex.api.model.address.Store getStore() { return store; }
    public String getOrderDisplayNumber() { return orderDisplayNumber; }

    // future-order prompt: a future order not started yet is PENDING; bsp counts its reschedules
    private Bsp bsp;

    public Bsp getBsp() { return bsp; }

    public static final class OrderStatus {
        public static final com.torlevex.api.model.checkoutapi.OrderStatus PENDING = new com.torlevex.api.model.checkoutapi.OrderStatus("PENDING");
    }

    public static class Bsp {
        private int advanceOrderRescheduleCount;

        public int getAdvanceOrderRescheduleCount() { return advanceOrderRescheduleCount; }
    }

    // the order's key, by which its current status is asked
    private String key;

    public String getKey() { return key; }
}
