package com.sydevan.me.ui.onboarding.onboarding;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Event;

/** The onboarding screens' state: where the login was asked from, and whether the app signs in through AMR. */
public class OnBoardingViewModel extends ViewModel {
    /** The screen that asked for the login (the onboarding activity's "source" extra). */
    public String loginSource;

    public boolean isAmrApp() {
        return PrefManager.getInstance().isAmrEnabled();
    }

    /** The AMR status the onboarding was opened under; a change of it is told as "AMR_STATUS_CHANGES" (EventObserver3, kind 7). */
    private final boolean amrStatus = isAmrApp();
    public final MutableLiveData<Event<String>> amrStatusEvent = new MutableLiveData<>();

    public void checkAmrStatus() {
        if (isAmrApp() != amrStatus) amrStatusEvent.setValue(new Event<>("AMR_STATUS_CHANGES"));
    }
}
