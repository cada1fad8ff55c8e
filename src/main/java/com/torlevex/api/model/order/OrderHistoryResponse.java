package com.torlevex.api.model.order;

import java.util.List;

/** A page of the user's order history. */
public class OrderHistoryResponse {
    private List<OrderHistoryList> orders;

    public List<OrderHistoryList> getOrders() { return orders; }

    // orders part: the page that follows (-1 after the last)
    private int nextPage;

    public int getNextPage() { return nextPage; }
}
