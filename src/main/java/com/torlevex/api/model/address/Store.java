package com.torlevex.api.model.address;

/** A store of the chain as the address API returns it, with the fields the code reads. */
public class Store {
    private int storeId;
    private String nameEn;
    private int cityId;
    private String addressSubType;

    public int getStoreId() { return storeId; }
    public String getNameEn() { return nameEn; }
    public int getCityId() { return cityId; }
    public String getAddressSubType() { return addressSubType; }

    // The address kind of a pickup registration.
    private int addressType;
    private int areaId;

    public int getAddressType() { return addressType; }
    public int getAreaId() { return areaId; }
}
