package com.sydevan.me.ui.onboarding.onboarding;

import androidx.lifecycle.ViewModel;

import com.sydevan.me.data.preference.PrefManager;

/** The onboarding screens' state: where the login was asked from, and whether the app signs in through AMR. */
public class OnBoardingViewModel extends ViewModel {
    /** The screen that asked for the login (the onboarding activity's "source" extra). */
    public String loginSource;

    public boolean isAmrApp() {
        return PrefManager.getInstance().isAmrEnabled();
    }
}
