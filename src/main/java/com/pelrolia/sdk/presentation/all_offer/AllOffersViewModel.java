/*
 * Starts the offers request in its constructor, so each instance fetches exactly once. The
 * answer's data goes to offers and a failure to the inherited failure LiveData, both through
 * postValue, so the callbacks may run on any thread.
 */
package com.pelrolia.sdk.presentation.all_offer;

import com.pelrolia.sdk.domain.model.reward_banner.LoyaltyOffers;
import com.pelrolia.sdk.domain.use_case.config.ConfigUseCase;
import com.pelrolia.sdk.presentation.common.LoyaltyBaseViewModel;

import app.common.core.shared.support.util.EventLiveData;

/** The user's offers and earned rewards, fetched when the view model is made. */
public class AllOffersViewModel extends LoyaltyBaseViewModel {
    private final EventLiveData<LoyaltyOffers> offers = new EventLiveData<>();

    public AllOffersViewModel(ConfigUseCase useCase) {
        // getData() is posted as returned, so a successful answer with null data reaches observers
        // as null.
        useCase.getOffers(answer -> offers.postValue(answer.getData()), pelroliaFailureResponseLiveData::postValue);
    }

    public EventLiveData<LoyaltyOffers> getOffers() {
        return offers;
    }
}
