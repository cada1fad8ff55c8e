package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/**
 * STAND-IN for the Places SDK's AutocompletePrediction (com.google.android.libraries.places),
 * which is not served in a version that links here: one suggestion of a place search, its id and
 * its texts.
 */
public class AutocompletePrediction {
    private final String placeId;
    private final String primaryText;
    private final String secondaryText;

    public AutocompletePrediction(String placeId, String primaryText, String secondaryText) {
        this.placeId = placeId;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle style) {
        return new SpannableString(primaryText);
    }

    public SpannableString getFullText(CharacterStyle style) {
        return new SpannableString(primaryText + ", " + secondaryText);
    }
}
