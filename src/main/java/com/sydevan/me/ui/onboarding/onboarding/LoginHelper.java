package com.sydevan.me.ui.onboarding.onboarding;

import android.app.Activity;
import android.content.Intent;

import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.torlevex.api.model.onboarding.UserModel;

/** The end of the onboarding: home opens afresh, for a guest or for the user just signed in. */
public class LoginHelper {
    private final Activity activity;

    public LoginHelper(Activity activity) {
        this.activity = activity;
    }

    public void continueAsGuest() {
        PrefManager.getInstance().clearUserData();
        openHome();
    }

    /** The signed-in user (when given) is kept, and the login's source goes to the analytics. */
    public void onLoginSuccess(UserModel user, String loginSource) {
        if (user != null) PrefManager.getInstance().saveUser(user);
        App.analytics.track("login", loginSource == null ? "" : loginSource);
        openHome();
    }

    private void openHome() {
        activity.startActivity(new Intent(activity, HomeActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
        activity.finish();
    }
}
