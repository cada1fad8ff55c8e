package com.torlevex.api.db.entity.address;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A user's delivery address, with the fields the code reads. */
@Entity(tableName = "address")
public class Address {
    private int storeId;
    private int cityId;

    public int getStoreId() { return storeId; }
    public int getCityId() { return cityId; }

    // The address as the API sends it and the app caches it (Room table "address").
    @PrimaryKey
    @NonNull
    private String id = "";
    private double latitude;
    private double longitude;
    private String address;
    private String city;
    private String country;
    private int savedAddressType;
    private long updatedAt;

    public void setStoreId(int storeId) { this.storeId = storeId; }
    public void setCityId(int cityId) { this.cityId = cityId; }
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
    public int getSavedAddressType() { return savedAddressType; }
    public void setSavedAddressType(int savedAddressType) { this.savedAddressType = savedAddressType; }
    public long getUpdatedAt() { return updatedAt; }
    public void setUpdatedAt(long updatedAt) { this.updatedAt = updatedAt; }
}
