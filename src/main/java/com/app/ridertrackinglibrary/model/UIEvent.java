package com.app.ridertrackinglibrary.model;

/** What a rider-tracking view model asks its screen to show: a message (toast). */
public class UIEvent {
    private final String message;

    public UIEvent(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
