package com.sydevan.me.ui.home;

import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;

/** The OK of Home's loyalty blocked-user alert (EventDispatcher 3): the failure is done with, and Home shows it no more. */
public class LoyaltyFailureDialogListener implements LoyaltyDialogUtils.CommonSuccessCallback {
    private final HomeFragment fragment;

    public LoyaltyFailureDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void yesButtonClick() {
        ((HomeActivity) fragment.requireActivity()).loyaltyFailure.setValue(null);
    }
}
