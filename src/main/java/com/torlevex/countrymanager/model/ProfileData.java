package com.torlevex.countrymanager.model;

/** One country's profile that CountryPrefManager keeps as a JSON list: its country and phone number. */
public class ProfileData {
    private String countryName;
    private String phoneNumber;

    public String getCountryName() { return countryName; }
    public String getPhoneNumber() { return phoneNumber; }
}
