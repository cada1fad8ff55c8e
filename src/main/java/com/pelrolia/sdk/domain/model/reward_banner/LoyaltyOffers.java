package com.pelrolia.sdk.domain.model.reward_banner;

import java.util.List;

/** The user's loyalty offers and the rewards they have earned. */
public class LoyaltyOffers {
    public List<SuperDeal> offers;
    public List<SuperDeal> rewards;
}
