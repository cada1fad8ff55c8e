/*
 * Runs HomeActivity under Robolectric with StubServer and checks the loyalty activation sheet, a
 * BottomSheetDialog recognised by its tv_activate_amr view. Before each test, setUp starts the
 * server, restores ArchTaskExecutor's default and saves the country bh. The tests sign users in
 * and out through home's login entry and logOut. shown() then brings home to the front and counts
 * every sheet shown so far in the test, so the expected counts grow from one user to the next.
 */
package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.signIn;
import static com.sydevan.me.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.stub.StubServer;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Home's loyalty nudge: a signed-in user who is no loyalty user is offered the activation; once activated, not again. */
@RunWith(RobolectricTestRunner.class)
public class HomeNudgeLoginTest {
    /**
     * Kept so tests can ask for loyalty accounts and wait for quiet.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // A null delegate restores ArchTaskExecutor's default, undoing any delegate another test
        // left installed.
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
    }

    @Test
    public void signedInUserActivatesTheLoyaltyAccountFromHome() throws Exception {
        signIn("33221100");
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The sheet appears on its own after sign-in, with no tap on home.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        View activate = sheet.findViewById(R.id.tv_activate_amr);
        // Activate stays disabled until the terms box is ticked.
        assertFalse(activate.isEnabled());
        ((CheckBox) sheet.findViewById(R.id.cb_terms)).setChecked(true);
        activate.performClick();
        // Waits for the success dialog, recognised by its btn_click view.
        waitFor(() -> ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.btn_click) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your AMR account is activated", ((TextView) dialog.findViewById(R.id.tv_amr_login_title)).getText().toString());
        assertTrue(PrefManager.getInstance().isLoyaltyUser());
        // The account is held on the server under the number with the +973 prefix.
        assertTrue(server.hasLoyaltyAccount("+97333221100"));
        dialog.findViewById(R.id.btn_click).performClick();
        assertFalse(dialog.isShowing());

        // A second home for the same user: once its loader is gone, the latest dialog is still the
        // success dialog, so no new sheet was shown.
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> again.findViewById(R.id.pb_home_loader).getVisibility() == View.GONE);
        assertSame(dialog, ShadowDialog.getLatestDialog());
        // Lets the server's remaining traffic finish before the next test.
        server.awaitQuiet(300);
    }

    /** Offered once to each signed-in user with no loyalty account on their profile: not to the guest after Log out. */
    @Test
    public void theSheetIsOfferedOnceToEachSignedInUserWithoutALoyaltyAccount() throws Exception {
        signIn("33221101");
        PrefManager.getInstance().setLoyaltyUser(true); // home offers a loyalty user no loyalty sheet
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        // Home must finish loading before Log out.
        waitFor(() -> home.findViewById(R.id.pb_home_loader).getVisibility() == View.GONE);
        logOut(home);
        signIn("33221102");
        // The first user without a loyalty account gets the first sheet.
        shown(controller, 1);
        logOut(home);
        // The number's loyalty account is on this user's profile.
        signIn("33445566");
        // The account AMR-7 is selected on a worker thread, and get() blocks until that call is
        // done.
        java.util.concurrent.Executors.newSingleThreadExecutor().submit(() -> app.common.core.shared.support.util.AppContainer.getInstance()
                .dataManager.getApiManager().getApiClient().selectAmrAccount("AMR-7").execute()).get();
        // Still 1: this user has a loyalty account on their profile.
        shown(controller, 1);
        logOut(home);
        signIn("33221103");
        // A new user without an account gets the second sheet.
        shown(controller, 2);
    }

    /** Log out right after a sign-in, Profile tapped before home has the user's profile: the guest is offered no sheet. */
    @Test
    public void aUserWhoLogsOutBeforeHomeHasTheirProfileLeavesTheGuestNoSheet() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        signIn("33221104");
        // A one-shot callback that, on the first fragment resume, removes itself and taps the
        // login entry, so Profile opens before home has the profile answer.
        home.getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentResumed(FragmentManager manager, Fragment fragment) {
                manager.unregisterFragmentLifecycleCallbacks(this);
                home.findViewById(R.id.tv_login_entry).performClick();
            }
        }, false);
        controller.pause().resume(); // the login's screen closes over home, whose profile is asked; Profile is tapped
        // tv_logout appears once Profile is on screen.
        waitFor(() -> home.findViewById(R.id.tv_logout) != null);
        server.awaitQuiet(300); // the profile answers while Profile covers home
        // Runs the main-looper work the profile answer posted.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_logout).performClick();
        // The greeting view returns once home shows again.
        waitFor(() -> home.findViewById(R.id.tv_user_greeting) != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Counts every dialog shown during the test, so 0 means the guest was never offered the
        // sheet.
        assertEquals(0, ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_activate_amr) != null).count());
    }

    /**
     * Opens Profile through the login entry, taps Log out and waits until home's greeting view is
     * back. It is package-private so the package's other tests can use it.
     */
    static void logOut(HomeActivity home) {
        home.findViewById(R.id.tv_login_entry).performClick();
        waitFor(() -> home.findViewById(R.id.tv_logout) != null);
        home.findViewById(R.id.tv_logout).performClick();
        waitFor(() -> home.findViewById(R.id.tv_user_greeting) != null);
    }

    /** Home shows again (the login's screen closes over it), has the user's profile: the sheets offered so far. */
    private void shown(ActivityController<HomeActivity> controller, int sheets) {
        // Pause and then resume stand for the login's screen closing over home.
        controller.pause().resume();
        waitFor(() -> controller.get().findViewById(R.id.pb_home_loader).getVisibility() == View.GONE);
        // The count covers the whole test, e.g. 1 after the first user and still 1 after the user
        // who has an account.
        long offered = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_activate_amr) != null).count();
        assertEquals(sheets, offered);
    }
}
