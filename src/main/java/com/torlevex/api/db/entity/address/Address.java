/*
 * Room entity and Parcelable for one address. Every field, including the store and city ids, the
 * flat details and the server's address type, is a column of the address table keyed by id, and
 * all of them travel between screens in a Parcel. AddressDao filters on savedAddressType and
 * country and sorts on updatedAt; getLat and getLng read the same fields as getLatitude and
 * getLongitude.
 */
package com.torlevex.api.db.entity.address;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A user's delivery address, with the fields the code reads. */
@Entity(tableName = "address")
public class Address implements android.os.Parcelable {
    private int storeId;
    private int cityId;

    public int getStoreId() { return storeId; }
    public int getCityId() { return cityId; }

    // The address as the API sends it and the app caches it (Room table "address").
    @PrimaryKey
    @NonNull
    private String id = "";
    /**
     * Latitude and longitude are doubles both in the column and in the Parcel, so they keep their
     * full precision in transit.
     */
    private double latitude;
    private double longitude;
    private String address;
    private String city;
    /**
     * Stored as given; AddressDao.getAddressCount uppercases it before comparing.
     */
    private String country;
    /**
     * AddressDao.getAddresses matches this value exactly, so an address reads back only under the
     * type it was saved with.
     */
    private int savedAddressType;
    /**
     * The sort key for both AddressDao lists, largest first.
     */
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

    // The delivery details the location screen sends and edits (flat, building, floor).
    private String aptName;
    private String buildingName;
    private String floor;

    public String getAptName() { return aptName; }
    public void setAptName(String aptName) { this.aptName = aptName; }
    public String getBuildingName() { return buildingName; }
    public void setBuildingName(String buildingName) { this.buildingName = buildingName; }
    public String getFloor() { return floor; }
    public void setFloor(String floor) { this.floor = floor; }

    // The address's type at the server (DELIVERY; a store registered for dine-in: DINEIN).
    private String addressType;

    public String getAddressType() { return addressType; }
    public void setAddressType(String addressType) { this.addressType = addressType; }
    /** The point, under the names the location screen reads it by. */
    public double getLat() { return latitude; }
    public double getLng() { return longitude; }

    // Handed between screens in arguments (selected_address): the fields above, in order.
    @Override
    public int describeContents() { return 0; }

    /**
     * Writes fourteen values in a fixed order. createFromParcel reads them back in exactly this
     * order, so a field added here must be added there at the same position, or every later value
     * is read from the wrong slot.
     */
    @Override
    public void writeToParcel(android.os.Parcel out, int flags) {
        out.writeString(id);
        out.writeInt(storeId);
        out.writeInt(cityId);
        out.writeDouble(latitude);
        out.writeDouble(longitude);
        out.writeString(address);
        out.writeString(city);
        out.writeString(country);
        out.writeInt(savedAddressType);
        out.writeLong(updatedAt);
        out.writeString(aptName);
        out.writeString(buildingName);
        out.writeString(floor);
        out.writeString(addressType);
    }

    /**
     * Android finds a Parcelable's reader through this static field named CREATOR; without it,
     * reading an Address from a Parcel fails.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(android.os.Parcel in) {
            // Sets the fields directly instead of through the setters, in the same order that
            // writeToParcel uses.
            Address a = new Address();
            a.id = in.readString();
            a.storeId = in.readInt();
            a.cityId = in.readInt();
            a.latitude = in.readDouble();
            a.longitude = in.readDouble();
            a.address = in.readString();
            a.city = in.readString();
            a.country = in.readString();
            a.savedAddressType = in.readInt();
            a.updatedAt = in.readLong();
            a.aptName = in.readString();
            a.buildingName = in.readString();
            a.floor = in.readString();
            a.addressType = in.readString();
            return a;
        }

        @Override
        public Address[] newArray(int size) { return new Address[size]; }
    };
}
