/*
 * Collects the login's first inputs (the language, saved as soon as it is picked, the phone number
 * and the terms checkbox) and then asks the loyalty backend to log the number in. requestOtp is
 * the one path for both send buttons and for a sister app's login picked from the sheet. A 201
 * answer with data opens the OTP step through the activity's navigator, and a failure goes through
 * the shared view model's loginFailure to the number field's error. Views are bound in
 * onCreateView and released in onDestroyView.
 */
package com.sydevan.me.amrLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.kfc.bahrain.R;
import com.solmeno.domain.model.response.Login;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingViewModel;

import java.util.ArrayList;

import app.common.core.shared.support.util.ScreenUpdateObserver;
import app.common.core.shared.support.util.TaggedObserver;
import app.lib.core.common.support.util.BaseFragment;
import butterknife.Unbinder;

/** The login's first step: the language, the phone number and the terms; an OTP is sent to the number. */
public class AmrOnBoardingFragment extends BaseFragment {
    public AppCompatRadioButton rbArabic;
    public AppCompatRadioButton rbEnglish;
    public TextInputLayout tlPhoneNumber;
    public TextInputEditText etMobileNumber;
    public AppCompatButton btSelect;
    public LinearLayoutCompat amrLoginPwrd;
    public LinearLayoutCompat amrLogin;
    public AppCompatButton btWhatsApp;
    public RadioGroup rgLanguage;
    public TextView tvLoginTittleLang;
    public TextView tvLoginTittleLangArabic;
    public TextView tvAmrLogin;
    public TextView tvAmrLoginDetail;
    public View view3;
    public AppCompatImageView ivFlag;
    public AppCompatImageView ivDropDown;
    public AppCompatTextView tvCountryCode;
    public AppCompatImageView imageBanner;
    public AppCompatTextView tvCheckboxTmc;
    public AppCompatCheckBox checkboxTmc;
    public AppCompatTextView tvCheckboxAmr;
    public View amrView;
    public AppCompatCheckBox checkboxAmr;
    public AppCompatButton btnFacebook;
    public AppCompatButton btnGoogle;
    private Unbinder unbinder;
    /** The sister apps' logins last offered (the quick-login or user-selection sheet). */
    public ArrayList<Login> ssoLogins;
    public OnBoardingViewModel onBoardingViewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_amr_onboarding, container, false);
        // The binder is kept so that onDestroyView can release the binding.
        unbinder = new AmrOnBoardingFragment_ViewBinding(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The cast requires this fragment to run inside AmrOnBoardingActivity, whose viewModel,
        // navigator and settingsViewModel the other steps share.
        AmrOnBoardingActivity activity = (AmrOnBoardingActivity) requireActivity();
        onBoardingViewModel = new ViewModelProvider(activity).get(OnBoardingViewModel.class);
        (PrefManager.getLanguage().equalsIgnoreCase("Ar") ? rbArabic : rbEnglish).setChecked(true);
        rgLanguage.setOnCheckedChangeListener((group, checkedId) -> {
            // rb_arabic saves "Ar" and any other checked id saves "En".
            PrefManager.saveLanguage(checkedId == R.id.rb_arabic ? "Ar" : "En");
            activity.settingsViewModel.trackLanguageSelection();
        });
        tvCountryCode.setText(activity.viewModel.countryCode);
        tvCheckboxTmc.setOnClickListener(v -> activity.viewModel.getStaticPage("TERMS")
                .observe(getViewLifecycleOwner(), new TaggedObserver(0, activity, getString(R.string.s_terms))));
        // The same loginFailure LiveData is observed by the create-profile screen, so a failed
        // login's message reaches whichever screen is showing.
        activity.viewModel.loginFailure.observe(getViewLifecycleOwner(), tlPhoneNumber::setError);
        // A sister app on the device: its logins are offered for a quick login (ScreenUpdateObserver, kind 0).
        if (!App.sharedDeviceId.isEmpty()) {
            activity.viewModel.getSsoInfo().observe(getViewLifecycleOwner(), new ScreenUpdateObserver(this, 0));
        }
    }

    public void onViewClicked(View view) {
        int id = view.getId();
        // The select button and the WhatsApp button take the same path.
        if (id == R.id.bt_select || id == R.id.bt_otp_whatsapp) {
            requestOtp((AmrOnBoardingActivity) requireActivity());
        } else if (id == R.id.tv_skip_continue) {
            // Skip closes the activity without logging in.
            requireActivity().finish();
        }
    }

    /** A sister app's login picked in the quick-login sheet: its number asks for the OTP. */
    public void loginWith(Login login) {
        // A missing number becomes empty, which requestOtp then rejects with the enter-number
        // error.
        String number = login.getFullPhnNo() == null ? "" : login.getFullPhnNo();
        String countryCode = ((AmrOnBoardingActivity) requireActivity()).viewModel.countryCode;
        // Only a leading country code is stripped: "+97333334444" with "+973" leaves "33334444",
        // while a number without that prefix is kept whole.
        etMobileNumber.setText(number.startsWith(countryCode) ? number.substring(countryCode.length()) : number);
        requestOtp((AmrOnBoardingActivity) requireActivity());
    }

    /** The number's login on the loyalty backend answers with the OTP sent to it (201). */
    private void requestOtp(AmrOnBoardingActivity activity) {
        String number = etMobileNumber.getText() == null ? "" : etMobileNumber.getText().toString().trim();
        // An empty number is reported before unchecked terms, so when both are wrong the field
        // shows s_enter_number.
        if (number.isEmpty() || !checkboxTmc.isChecked()) {
            tlPhoneNumber.setError(getString(number.isEmpty() ? R.string.s_enter_number : R.string.s_accept_terms));
            return;
        }
        tlPhoneNumber.setError(null);
        // The number is stored before the call because login() and the later createProfile build
        // their requests from it.
        activity.viewModel.mobileNumber = number;
        showProgressDialog();
        activity.viewModel.login().observe(getViewLifecycleOwner(), result -> {
            hideProgressDialog();
            // The view model turns the failure into a display message on loginFailure, which the
            // field's error shows.
            if (!result.isSuccessful()) {
                activity.viewModel.handleLoginFailure(result.getPelroliaFailureResponse());
            } else if (result.getStatusCode() == 201 && result.getData() != null) {
                // No name, e-mail or birth date is known yet, so these are null; the source
                // "AmrOnBoarding" tells this path apart from profile creation.
                activity.navigator.openOtpScreen(false, number, activity.viewModel.countryCode, result.getData().getOtpId(),
                        PrefManager.getInstance().getLoginMode(), null, null, null, "AmrOnBoarding");
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
