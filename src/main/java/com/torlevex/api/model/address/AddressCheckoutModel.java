package com.torlevex.api.model.address;

/** Which address screen the location bar opens, and whether it was opened from checkout. */
public class AddressCheckoutModel {
    private final boolean fromCheckout;
    private final int addressMode;

    public AddressCheckoutModel(boolean fromCheckout, int addressMode) {
        this.fromCheckout = fromCheckout;
        this.addressMode = addressMode;
    }

    public boolean isFromCheckout() { return fromCheckout; }
    public int getAddressMode() { return addressMode; }
}
