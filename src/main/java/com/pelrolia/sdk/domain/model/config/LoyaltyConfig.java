package com.pelrolia.sdk.domain.model.config;

/** The loyalty service's configuration. */
public class LoyaltyConfig {
    public Walkthrough walkthrough;
}
