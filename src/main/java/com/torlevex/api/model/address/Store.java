package com.torlevex.api.model.address;

import android.os.Parcel;
import android.os.Parcelable;

/** A store of the chain as the address API returns it, with the fields the code reads. */
public class Store implements Parcelable {
    private int storeId;
    private String nameEn;
    private int cityId;
    private String addressSubType;

    public int getStoreId() { return storeId; }
    public String getNameEn() { return nameEn; }
    public int getCityId() { return cityId; }
    public String getAddressSubType() { return addressSubType; }
    public void setAddressSubType(String addressSubType) { this.addressSubType = addressSubType; }

    // The address kind of a pickup registration.
    private int addressType;
    private int areaId;

    public int getAddressType() { return addressType; }
    public int getAreaId() { return areaId; }

    // The store card of the order-mode dialogs: names and addresses in both languages, the distance
    // from the user in metres (as the API gives it, a string), and the opening status.
    private String nameAr;
    private String addressEn;
    private String addressAr;
    private String distance;
    private boolean approxDistanceShowing;
    private int storeStatusType;
    private String storeStatusMessage;

    public String getNameAr() { return nameAr; }
    public String getAddressEn() { return addressEn; }
    public String getAddressAr() { return addressAr; }
    public String getDistance() { return distance; }
    public boolean isApproxDistanceShowing() { return approxDistanceShowing; }
    public int getStoreStatusType() { return storeStatusType; }
    public String getStoreStatusMessage() { return storeStatusMessage; }

    // Where the store is, and whether it takes orders now (null: not known).
    private Location location;
    private Boolean isOnline;

    public Location getLocation() { return location; }
    public Boolean isOnline() { return isOnline; }

    /** A store's coordinates. */
    public static class Location {
        private double latitude;
        private double longitude;

        public double getLatitude() { return latitude; }
        public double getLongitude() { return longitude; }
    }

    public Store() {
    }

    protected Store(Parcel in) {
        storeId = in.readInt();
        nameEn = in.readString();
        cityId = in.readInt();
        addressSubType = in.readString();
        addressType = in.readInt();
        areaId = in.readInt();
        nameAr = in.readString();
        addressEn = in.readString();
        addressAr = in.readString();
        distance = in.readString();
        approxDistanceShowing = in.readInt() != 0;
        storeStatusType = in.readInt();
        storeStatusMessage = in.readString();
        if (in.readInt() != 0) {
            location = new Location();
            location.latitude = in.readDouble();
            location.longitude = in.readDouble();
        }
        isOnline = (Boolean) in.readValue(Boolean.class.getClassLoader());
        id = in.readString();
        if (in.readInt() != 0) {
            dineInTableNoObj = new DineInTableNo();
            dineInTableNoObj.enabled = in.readInt();
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(storeId);
        dest.writeString(nameEn);
        dest.writeInt(cityId);
        dest.writeString(addressSubType);
        dest.writeInt(addressType);
        dest.writeInt(areaId);
        dest.writeString(nameAr);
        dest.writeString(addressEn);
        dest.writeString(addressAr);
        dest.writeString(distance);
        dest.writeInt(approxDistanceShowing ? 1 : 0);
        dest.writeInt(storeStatusType);
        dest.writeString(storeStatusMessage);
        dest.writeInt(location != null ? 1 : 0);
        if (location != null) {
            dest.writeDouble(location.latitude);
            dest.writeDouble(location.longitude);
        }
        dest.writeValue(isOnline);
        dest.writeString(id);
        dest.writeInt(dineInTableNoObj != null ? 1 : 0);
        if (dineInTableNoObj != null) {
            dest.writeInt(dineInTableNoObj.enabled);
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<Store> CREATOR = new Creator<Store>() {
        @Override
        public Store createFromParcel(Parcel in) {
            return new Store(in);
        }

        @Override
        public Store[] newArray(int size) {
            return new Store[size];
        }
    };

    // dine-in: the id of the user's address that the store was registered as
    private String id;

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }

    /** The store's dine-in table number setting (enabled 1: a table number is asked at checkout). */
    public DineInTableNo dineInTableNoObj;

    public static class DineInTableNo {
        public int enabled;
    }
}
