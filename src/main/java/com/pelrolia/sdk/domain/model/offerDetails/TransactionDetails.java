package com.pelrolia.sdk.domain.model.offerDetails;

/** The user's progress toward an offer: orders counted, orders needed, and points earned by it. */
public class TransactionDetails {
    public Integer deliveredCount;
    public Integer count;
    public Integer actualEarning;
}
