package com.pelrolia.sdk.presentation.common;

import androidx.lifecycle.ViewModel;

import com.pelrolia.sdk.common.base_response.PelroliaFailureResponse;

import app.common.core.shared.support.util.EventLiveData;

/** The loyalty screens' view models: each reports its failed calls on one LiveData. */
public class LoyaltyBaseViewModel extends ViewModel {
    protected final EventLiveData<PelroliaFailureResponse> pelroliaFailureResponseLiveData = new EventLiveData<>();

    public EventLiveData<PelroliaFailureResponse> getPelroliaFailureResponseLiveData() {
        return pelroliaFailureResponseLiveData;
    }
}
