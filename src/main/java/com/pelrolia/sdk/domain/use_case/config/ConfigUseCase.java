/*
 * Passes three loyalty requests to the repository unchanged: the offer list, one offer's details,
 * and the user's progress on an offer. Each method takes a success consumer, which receives the
 * wrapped answer, and a failure consumer, which receives the failure response. No caching, checks
 * or changes to the arguments happen here, so the thread a callback runs on is the repository's.
 * Callers post the results to LiveData themselves.
 */
package com.pelrolia.sdk.domain.use_case.config;

import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse;
import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl;
import com.pelrolia.sdk.domain.model.offerDetails.TransactionDetails;
import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyOffers;
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal;
import com.torlevex.api.model.base.BaseResponse;

import java.util.function.Consumer;

/** The offers, an offer's details and the user's progress toward it, from the loyalty repository. */
public class ConfigUseCase {
    private final LoyaltyConfigRepositoryImpl repository;

    public ConfigUseCase(LoyaltyConfigRepositoryImpl repository) {
        this.repository = repository;
    }

    public void getOffers(Consumer<BaseResponse<LoyaltyOffers>> success, Consumer<PelroliaFailureResponse> failure) {
        repository.getOffers(success, failure);
    }

    /**
     * OfferDetailViewModel takes brand from the request headers and country from the country
     * preferences, and both reach the repository as given.
     */
    public void getOfferDetails(String brand, String country, String type, String subType, int id,
                                Consumer<BaseResponse<SuperDeal>> success, Consumer<PelroliaFailureResponse> failure) {
        repository.getOfferDetails(brand, country, type, subType, id, success, failure);
    }

    /**
     * id is the campaign id; OfferDetailViewModel asks for this only once a PLACE_X_ORDER offer
     * has loaded.
     */
    public void getTransactionDetails(int id, Consumer<BaseResponse<TransactionDetails>> success,
                                      Consumer<PelroliaFailureResponse> failure) {
        repository.getTransactionDetails(id, success, failure);
    }
}
