/*
 * Runs HomeActivity under Robolectric with the stub server up, notifications switched off and the
 * decline flag cleared, waits until the notification-permission sheet (fragment tag
 * "notification_permission") is attached with a view, then taps one of its controls. setUp
 * prepares the shared state that every test relies on. sheet() builds a fresh activity and polls
 * the main looper. sheetShown() looks the fragment up again on each call because dismissal removes
 * it. Enable and cancel both end in a POST_NOTIFICATIONS request with the sheet gone, enable with
 * the permission already held starts the notification settings, and the cross records a decline.
 */
package com.sydevan.me.ui.home;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Looper;
import android.provider.Settings;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.test.core.app.ApplicationProvider;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.stub.StubServer;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.NotificationPermissionBottomSheet;

/** Home offers the notification-permission sheet while notifications are off: the user enables, cancels or closes it. */
@RunWith(RobolectricTestRunner.class)
public class NotificationPermissionSheetTest {
    /**
     * Set by sheet() and rebuilt in the close test; sheetShown() reads it, so it may only be
     * called after sheet() has run.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Each test starts from a running stub server that has gone quiet, so HomeActivity's
        // startup requests get answers.
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        // Removes any delegate that an earlier test in this JVM left installed (the location tests
        // install one), so LiveData goes back to the default main-thread checks.
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        // Cleared before each test: once it is true, a new HomeActivity offers no sheet, as the
        // last test shows.
        PrefManager.getInstance().setNotificationSheetDeclined(false);
        Context app = ApplicationProvider.getApplicationContext();
        // The sheet is offered only while notifications are off, so the shadow NotificationManager
        // reports them disabled.
        shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE)).setNotificationsEnabled(false);
    }

    /**
     * Polls at most 500 times, each time advancing the main looper's clock by 10 ms, so a
     * condition gets at most 5 s of looper time; the final assert reports a miss as "not reached".
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        assertTrue("not reached", condition.getAsBoolean());
    }

    /** Home, with the sheet on it. */
    private NotificationPermissionBottomSheet sheet() {
        // setup() takes the activity through create, start and resume, which is where home decides
        // to show the sheet.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Waits for the view as well as the fragment, because the tests click inside it through
        // requireView().
        waitFor(() -> sheetShown() != null && sheetShown().getView() != null);
        return sheetShown();
    }

    private NotificationPermissionBottomSheet sheetShown() {
        // Returns null when no fragment carries the tag, which is how the tests detect that the
        // sheet was dismissed.
        return (NotificationPermissionBottomSheet) home.getSupportFragmentManager().findFragmentByTag("notification_permission");
    }

    @Test
    public void enableAsksForThePermission() {
        sheet().requireView().findViewById(R.id.rlEnableNotification).performClick();
        // The request must name exactly one permission, POST_NOTIFICATIONS; assertArrayEquals also
        // fails on any extra entry.
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        waitFor(() -> sheetShown() == null);
    }

    @Test
    public void withThePermissionGrantedEnableOpensTheAppsNotificationSettings() {
        // Granted on the application before the activity is built, so the enable button's
        // permission check already sees it held.
        shadowOf(ApplicationProvider.<android.app.Application>getApplicationContext()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        sheet().requireView().findViewById(R.id.rlEnableNotification).performClick();
        // Instead of asking again, enable starts an activity with the app-notification-settings
        // action.
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, shadowOf(home).getNextStartedActivity().getAction());
    }

    @Test
    public void cancelAsksThroughHome() {
        // Cancel goes through home to the same permission request as enable.
        sheet().requireView().findViewById(R.id.rlCancelNotification).performClick();
        assertArrayEquals(new String[]{Manifest.permission.POST_NOTIFICATIONS}, shadowOf(home).getLastRequestedPermission().requestedPermissions);
        waitFor(() -> sheetShown() == null);
    }

    @Test
    public void closingDeclinesAndHomeOffersItNoMore() {
        // The cross dismisses the sheet and stores the decline in PrefManager.
        sheet().requireView().findViewById(R.id.iv_cross).performClick();
        waitFor(() -> sheetShown() == null);
        assertTrue(PrefManager.getInstance().isNotificationSheetDeclined());
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // One idle runs whatever the new activity queued on start; waitFor cannot be used here
        // because the condition being tested is an absence, which would hold at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(sheetShown());
    }
}
