package com.sydevan.me.ui.onboarding;

import static org.junit.Assert.assertNull;
import com.sydevan.me.amrLogin.AmrOnBoardingActivity;
import org.robolectric.android.controller.ActivityController;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The onboarding without AMR (EventObserver3 starts it when AMR is off). */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void guestGoesOnToHomeWithoutTheSession() {
        PrefManager.getInstance().getPreferences().edit().putString("access_token", "old").apply();
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        onboarding.findViewById(R.id.tv_guest).performClick();
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        assertFalse(PrefManager.getInstance().isLoggedIn());
    }

    /** The AMR status changed while the user was away: back on the screen, the AMR onboarding takes its place. */
    @Test
    public void anAmrStatusChangeOpensTheOnboardingThatServesIt() {
        PrefManager.getInstance().getPreferences().edit().putBoolean("amr_enabled", false).apply();
        ActivityController<OnBoardingActivity> onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup();
        assertNull(shadowOf(onboarding.get()).getNextStartedActivity());
        PrefManager.getInstance().getPreferences().edit().putBoolean("amr_enabled", true).apply();
        onboarding.pause().resume();
        Intent next = shadowOf(onboarding.get()).getNextStartedActivity();
        assertEquals(AmrOnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(onboarding.get().isFinishing());
    }
}
