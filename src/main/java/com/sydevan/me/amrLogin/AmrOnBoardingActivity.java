package com.sydevan.me.amrLogin;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.onboarding.splash.SplashVideoFragment;

import app.common.core.shared.support.util.DependencyHolder;
import app.common.core.shared.support.util.SettingsViewModel;

/** The login: the intro video while it is valid, then the number (AmrOnBoardingFragment), OTP, and the loyalty account or a new profile. */
public class AmrOnBoardingActivity extends AppCompatActivity {
    public AmrNavigator navigator;
    public AmrLoginViewModel viewModel;
    public SettingsViewModel settingsViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_amr_onboarding);
        navigator = new AmrNavigator(this);
        viewModel = new ViewModelProvider(this).get(AmrLoginViewModel.class);
        settingsViewModel = new ViewModelProvider(this, DependencyHolder.getInstance().getViewModelFactory()).get(SettingsViewModel.class);
        viewModel.loginDone.observe(this, done -> finish());
        if (savedInstanceState == null) {
            // isVideoExpired() is true while the stored expiry time has not passed: the video is still to be shown.
            getSupportFragmentManager().beginTransaction().replace(R.id.fl_container,
                    settingsViewModel.isVideoExpired() ? new SplashVideoFragment() : new AmrOnBoardingFragment()).commit();
        }
    }

    // onboarding: a static page (terms) over the login's steps (TaggedObserver 0)
    public void replaceFragment(int containerId, Fragment fragment, String tag) {
        getSupportFragmentManager().beginTransaction().replace(containerId, fragment, tag).addToBackStack(tag).commit();
    }
}
