package com.torlevex.api.model.checkoutapi.slotresponse;

/** A future-order slot of the store: its start (epoch ms) and the same as "yyyy-MM-dd HH:mm". */
public class SlotResponse {
    private long timeMillis;
    private String dateTime;

    public long getTimeMillis() { return timeMillis; }
    public String getDateTime() { return dateTime; }
}
