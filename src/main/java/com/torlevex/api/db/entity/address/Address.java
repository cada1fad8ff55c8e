package com.torlevex.api.db.entity.address;

/** A user's delivery address, with the fields the code reads. */
public class Address {
    private int storeId;
    private int cityId;

    public int getStoreId() { return storeId; }
    public int getCityId() { return cityId; }
}
