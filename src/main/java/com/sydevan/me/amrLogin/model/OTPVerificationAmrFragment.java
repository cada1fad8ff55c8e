package com.sydevan.me.amrLogin.model;

import android.os.Bundle;
import android.view.View;

import com.kfc.bahrain.R;
import com.sydevan.me.amrLogin.AmrOnBoardingActivity;
import com.sydevan.me.ui.onboarding.otp.OTPVerificationFragment;

import app.common.core.shared.support.util.ScreenUpdateObserver;

/** The AMR login's OTP step: OTPVerificationFragment, whose code can be sent again (a new login on the number gives a new otpId). */
public class OTPVerificationAmrFragment extends OTPVerificationFragment {
    /** A new code was asked for and has not come yet. */
    public boolean isOtpRequestPending;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        view.findViewById(R.id.tv_resend_otp).setOnClickListener(v -> {
            if (isOtpRequestPending) return;
            isOtpRequestPending = true;
            showProgressDialog();
            ((AmrOnBoardingActivity) requireActivity()).viewModel.login().observe(getViewLifecycleOwner(),
                    new ScreenUpdateObserver(this, 5));
        });
    }
}
