package com.pelrolia.sdk.domain.model.reward_banner;

/** One section of an offer's details (how it works, terms): its title and text. */
public class OfferDescription {
    public String title;
    public String description;
}
