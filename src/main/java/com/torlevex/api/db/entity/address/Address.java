package com.torlevex.api.db.entity.address;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A user's saved address, as the API sends it and the app caches it. */
@Entity(tableName = "address")
public class Address {
    @PrimaryKey
    @NonNull
    private String id = "";
    private double latitude;
    private double longitude;
    private String address;
    private String city;
    private String country;
    private String storeId;
    private int savedAddressType;
    private long updatedAt;

    @NonNull
    public String getId() { return id; }
    public void setId(@NonNull String id) { this.id = id; }
    public double getLatitude() { return latitude; }
    public void setLatitude(double latitude) { this.latitude = latitude; }
    public double getLongitude() { return longitude; }
    public void setLongitude(double longitude) { this.longitude = longitude; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getStoreId() { return storeId; }
    public void setStoreId(String storeId) { this.storeId = storeId; }
    public int getSavedAddressType() { return savedAddressType; }
    public void setSavedAddressType(int savedAddressType) { this.savedAddressType = savedAddressType; }
    public long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
}
