package com.torlevex.api.model.checkoutapi;

import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;

import java.util.List;

/** Whether the store takes future orders, and its free slots. */
public class SlotsResponse {
    private boolean available;
    private List<SlotResponse> slots;

    public boolean isAvailable() { return available; }
    public List<SlotResponse> getSlots() { return slots; }
}
