/*
 * Covers the non-AMR OnBoardingActivity with Robolectric: leaving as a guest, and which onboarding
 * the config's AMR flag selects. The guest test starts from a stored token and checks the next
 * started activity and the session. The second test uses the stub server and the saved country to
 * switch the config between an AMR-off and an AMR-on country while the onboarding is open.
 */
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
import com.sydevan.me.TestWait;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.stub.StubServer;

import app.common.core.shared.support.util.AppContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The onboarding without AMR (EventObserver3 starts it when AMR is off). */
@RunWith(RobolectricTestRunner.class)
public class OnBoardingTest {

    @Test
    public void guestGoesOnToHomeWithoutTheSession() {
        // Seeds the preferences with an access token so the test can show that choosing guest does
        // not leave the user logged in.
        PrefManager.getInstance().getPreferences().edit().putString("access_token", "old").apply();
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class).setup().get();
        onboarding.findViewById(R.id.tv_guest).performClick();
        // Robolectric records started intents instead of launching them, so the next one tells
        // which screen the guest choice opened.
        Intent next = shadowOf(onboarding).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(onboarding.isFinishing());
        assertFalse(PrefManager.getInstance().isLoggedIn());
    }

    /**
     * Kuwait's config turns AMR off: home's "Log in" opens this onboarding. The AMR status changed while the user was away
     * (Bahrain's config, AMR on): back on the screen, the AMR onboarding takes its place.
     */
    @Test
    public void theConfigsAmrStatusPicksTheOnboarding() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        PrefManager.saveCountry("KW");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestWait.waitForConfig();
        home.findViewById(R.id.tv_login_entry).performClick();
        Intent login = shadowOf(home).getNextStartedActivity();
        assertEquals(OnBoardingActivity.class.getName(), login.getComponent().getClassName());
        // The onboarding is built from the very intent home fired, and nothing is started right
        // after setup because Kuwait's config has AMR off.
        ActivityController<OnBoardingActivity> onboarding = Robolectric.buildActivity(OnBoardingActivity.class, login).setup();
        assertNull(shadowOf(onboarding.get()).getNextStartedActivity());
        PrefManager.saveCountry("BH");
        // Saving Bahrain and reloading the config turns AMR on in the preferences, and the wait
        // makes sure the flag is set before the screen resumes.
        AppContainer.getInstance().configRepository.load();
        TestWait.waitFor(PrefManager.getInstance()::isAmrEnabled);
        // Pausing and resuming makes the onboarding read the flag again, which now starts the AMR
        // onboarding and finishes this one.
        onboarding.pause().resume();
        Intent next = shadowOf(onboarding.get()).getNextStartedActivity();
        assertEquals(AmrOnBoardingActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(onboarding.get().isFinishing());
    }
}
