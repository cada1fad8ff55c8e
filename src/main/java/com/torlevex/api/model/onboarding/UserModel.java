package com.torlevex.api.model.onboarding;

/** The signed-in user as the profile API returns it, with the fields the code reads. */
public class UserModel {
    private String id;
    private String country;
    private int phnVerified;
    private int emailVerified;
    private int isGuest;
    private boolean newUser;

    public String getId() { return id; }
    public String getCountry() { return country; }
    public int getPhnVerified() { return phnVerified; }
    public int getEmailVerified() { return emailVerified; }
    public int getIsGuest() { return isGuest; }
    public boolean getNewUser() { return newUser; }

    // The profile's editable fields.
    private String firstName;
    private String lastName;
    private String email;
    private String phoneNumber;

    public String getFirstName() { return firstName; }
    public String getLastName() { return lastName; }
    public String getEmail() { return email; }
    public String getPhoneNumber() { return phoneNumber; }

    // account: the loyalty (AMR) account the user is linked to, if any
    private String loyaltyId;

    public String getLoyaltyId() { return loyaltyId; }
}
