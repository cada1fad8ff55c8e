package com.sydevan.me.amrLogin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.kfc.bahrain.R;

import app.common.core.shared.support.util.LoginResultObserver;
import app.lib.core.common.support.util.BaseFragment;

/** A new user's loyalty profile: name, e-mail and birth date; LoginResultObserver takes the answer. */
public class CreateProfileAmrFragment extends BaseFragment {
    public AmrLoginViewModel viewModel;
    public AmrNavigator navigator;
    public boolean isEditMode;
    public String fullName;
    public String email;
    public String birthDate;
    private TextView error;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_create_profile_amr, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        AmrOnBoardingActivity activity = (AmrOnBoardingActivity) requireActivity();
        viewModel = activity.viewModel;
        navigator = activity.navigator;
        error = view.findViewById(R.id.tv_profile_error);
        viewModel.loginFailure.observe(getViewLifecycleOwner(), this::showError);
        viewModel.verifyResult.observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.FragmentChangeObserver2(this, 1));
        view.findViewById(R.id.bt_create_profile).setOnClickListener(v -> {
            fullName = ((EditText) view.findViewById(R.id.et_full_name)).getText().toString().trim();
            email = ((EditText) view.findViewById(R.id.et_email)).getText().toString().trim();
            birthDate = ((EditText) view.findViewById(R.id.et_birth_date)).getText().toString().trim();
            showProgressDialog();
            viewModel.createProfile(fullName, email, birthDate)
                    .observe(getViewLifecycleOwner(), new LoginResultObserver(this, viewModel.mobileNumber, "CreateProfile"));
        });
    }

    public void showError(String message) {
        error.setText(message);
    }
}
