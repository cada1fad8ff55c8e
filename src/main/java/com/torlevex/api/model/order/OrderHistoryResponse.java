package com.torlevex.api.model.order;

import java.util.List;

/** A page of the user's order history. */
public class OrderHistoryResponse {
    private List<OrderHistoryList> orders;

    public List<OrderHistoryList> getOrders() { return orders; }
}
