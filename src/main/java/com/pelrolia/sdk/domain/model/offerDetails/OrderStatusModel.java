package com.pelrolia.sdk.domain.model.offerDetails;

/** One step of a "place X orders" offer's progress row: its label and whether it is done. */
public class OrderStatusModel {
    public final String label;
    public final boolean completed;

    public OrderStatusModel(String label, boolean completed) {
        this.label = label;
        this.completed = completed;
    }
}
