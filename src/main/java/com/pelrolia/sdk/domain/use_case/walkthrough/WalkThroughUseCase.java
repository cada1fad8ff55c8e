package com.pelrolia.sdk.domain.use_case.walkthrough;

import com.pelrolia.sdk.data.repository.LoyaltyConfigRepositoryImpl;
import com.pelrolia.sdk.domain.model.config.Walkthrough;

import app.common.core.shared.support.util.EventLiveData;

/** The loyalty intro's content, read from the loyalty configuration. */
public class WalkThroughUseCase {
    private final LoyaltyConfigRepositoryImpl repository;

    public WalkThroughUseCase(LoyaltyConfigRepositoryImpl repository) {
        this.repository = repository;
    }

    /** Holds the configured walkthrough once it arrives; null when there is none or the call fails. */
    public EventLiveData<Walkthrough> getWalkThroughData() {
        EventLiveData<Walkthrough> walkthrough = new EventLiveData<>();
        repository.getConfig(config -> walkthrough.postValue(config.getData() == null ? null : config.getData().walkthrough),
                failure -> walkthrough.postValue(null));
        return walkthrough;
    }
}
