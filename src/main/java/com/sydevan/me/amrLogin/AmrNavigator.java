/*
 * Moves the login between its screens inside the activity's fl_container, replacing whatever step
 * is shown and adding each change to the back stack so that Back returns to the previous step. It
 * also serves as the profile screen's Callback, turning that screen's request into an OTP step
 * whose arguments carry the joined number, the otpId, the login mode and the source.
 */
package com.sydevan.me.amrLogin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.amrLogin.model.OTPVerificationAmrFragment;

/** The login's steps in AmrOnBoardingActivity's container. */
public class AmrNavigator implements CreateProfileAmrFragment.Callback {
    private final AmrOnBoardingActivity activity;

    public AmrNavigator(AmrOnBoardingActivity activity) {
        this.activity = activity;
    }

    public void openOtpScreen(boolean isEditMode, String mobileNumber, String countryCode, String otpId, String loginMode,
                              String fullName, String email, String birthDate, String source) {
        Bundle args = new Bundle();
        args.putBoolean("isEditMode", isEditMode);
        // The phone argument is the country code followed by the number, so "+973" and "33334444"
        // give "+97333334444".
        args.putString("phone", countryCode + mobileNumber);
        args.putString("otpId", otpId);
        args.putString("loginMode", loginMode);
        args.putString("source", source);
        OTPVerificationAmrFragment otp = new OTPVerificationAmrFragment();
        otp.setArguments(args);
        show(otp);
    }

    public void openCreateProfile() {
        show(new CreateProfileAmrFragment());
    }

    public void show(Fragment screen) {
        // addToBackStack(null) keeps the replaced step reachable with Back.
        activity.getSupportFragmentManager().beginTransaction().replace(R.id.fl_container, screen).addToBackStack(null).commit();
    }

    /** The profile creation sent a code to the number: it is verified in the OTP step. */
    @Override
    public void openOtpVerification(boolean isEmailLogin, String name, String email, String phone, String otpId, String otpEmail,
                                    String mobileNumber, String countryCode, boolean socialLogin) {
        // Opens the OTP step outside edit mode, with the stored login mode and the source
        // "CreateProfile".
        openOtpScreen(false, mobileNumber, countryCode, otpId, PrefManager.getInstance().getLoginMode(), name, email, null, "CreateProfile");
    }
}
