package com.torlevex.api.model.location;

import com.torlevex.api.model.address.Store;

/** The answer of the delivery-zone check for a point: valid with the store that serves it, or the reason why not. */
public class LocationValidator {
    private boolean valid;
    private Store store;
    private String message;

    public boolean isValid() { return valid; }
    public Store getStore() { return store; }
    public String getMessage() { return message; }
}
