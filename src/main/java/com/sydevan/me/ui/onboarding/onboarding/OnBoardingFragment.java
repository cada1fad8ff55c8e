package com.sydevan.me.ui.onboarding.onboarding;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import com.kfc.bahrain.R;
import com.sydevan.me.amrLogin.AmrOnBoardingActivity;

import app.lib.core.common.support.util.BaseFragment;

/** The onboarding of the app without AMR: log in, or go on as a guest. */
public class OnBoardingFragment extends BaseFragment {
    public OnBoardingViewModel onBoardingViewModel;
    public LoginHelper loginHelper;
    public boolean isGuestLogin;
    /** Whether a change of the AMR status still restarts the onboarding (once). */
    public boolean relaunchOnAmrStatusChange = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_onboarding, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        onBoardingViewModel = new ViewModelProvider(requireActivity()).get(OnBoardingViewModel.class);
        onBoardingViewModel.loginSource = requireActivity().getIntent().getStringExtra("source");
        loginHelper = new LoginHelper(requireActivity());
        view.findViewById(R.id.tv_guest).setOnClickListener(v -> {
            isGuestLogin = true;
            loginHelper.continueAsGuest();
        });
        view.findViewById(R.id.bt_login).setOnClickListener(v -> {
            isGuestLogin = false;
            startActivity(new Intent(requireContext(), AmrOnBoardingActivity.class));
        });
        onBoardingViewModel.amrStatusEvent.observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.EventObserver3(this, 7));
    }

    /** Back on the screen: a changed AMR status opens the onboarding that now serves it. */
    @Override
    public void onResume() {
        super.onResume();
        onBoardingViewModel.checkAmrStatus();
    }
}
