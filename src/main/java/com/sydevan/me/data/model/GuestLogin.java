package com.sydevan.me.data.model;

/** How a guest signed in (the social medium, empty for a phone number). */
public class GuestLogin {
    private String medium;

    public String getMedium() { return medium; }
}
