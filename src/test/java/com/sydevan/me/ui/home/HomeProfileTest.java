package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;


import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.stub.StubServer;
import com.torlevex.api.model.onboarding.EditProfileRequest;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Executors;

import app.common.core.shared.support.util.ActivityHolder;
import app.common.core.shared.support.util.AppContainer;

/** Home's user profile and loaded result (EventObserver kinds 2 and 3), from HomeActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeProfileTest {

    /** Signed in on the number (its session kept, as the login leaves it), with the first name on the profile. */
    private static void signIn(String number, String firstName) throws Exception {
        com.sydevan.me.TestWait.signIn(number);
        Executors.newSingleThreadExecutor().submit(() -> AppContainer.getInstance().dataManager.getApiManager().getApiClient()
                .hitEditProfileAPI(new EditProfileRequest(firstName, null, null)).execute()).get();
    }

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        PrefManager.getInstance().clearUserData();
    }

    @Test
    public void aSignedInUserIsGreetedFromTheirProfile() throws Exception {
        signIn("33001155", "Mariam");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView greeting = home.findViewById(R.id.tv_user_greeting);
        waitFor(() -> greeting.getText().length() > 0);
        assertEquals("Hi, Mariam", greeting.getText().toString());
        assertEquals(View.GONE, home.findViewById(R.id.pb_home_loader).getVisibility());
        // Home's widgets came through its result, which is tracked as the screen shown.
        waitFor(() -> "Home Page".equals(ActivityHolder.screenName));
    }

    /** A user whose profile has no first name is greeted without one. */
    @Test
    public void aUserWithoutAFirstNameIsGreetedWithoutOne() {
        com.sydevan.me.TestWait.signIn("33001158");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> greeting(home).length() > 0);
        assertEquals("Hi", greeting(home));
    }

    /** A name left empty on the profile step is no name. */
    @Test
    public void aUserWithAnEmptyFirstNameIsGreetedWithoutOne() throws Exception {
        signIn("33001159", "");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> greeting(home).length() > 0);
        assertEquals("Hi", greeting(home));
    }

    /** A login over home, a log out, another user's login: home always greets the user signed in, a guest by no name. */
    @Test
    public void theGreetingFollowsTheSignedInUser() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        signIn("33001156", "Mariam");
        controller.pause().resume(); // the login's screen closes over home
        waitFor(() -> "Hi, Mariam".equals(greeting(home)));

        home.findViewById(R.id.tv_login_entry).performClick();
        waitFor(() -> home.findViewById(R.id.tv_logout) != null);
        home.findViewById(R.id.tv_logout).performClick();
        waitFor(() -> home.findViewById(R.id.tv_user_greeting) != null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", greeting(home));

        signIn("33001157", "Yusuf");
        controller.pause().resume();
        waitFor(() -> "Hi, Yusuf".equals(greeting(home)));
    }

    private static String greeting(HomeActivity home) {
        return ((TextView) home.findViewById(R.id.tv_user_greeting)).getText().toString();
    }
}
