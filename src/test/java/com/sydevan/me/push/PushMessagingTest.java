/*
 * Exercises MyFcmMessageListenerService as Robolectric creates it, handing it RemoteMessages built
 * from key-value data. The ClearInBackground tests seed the Room database and preferences, then
 * send a JSON list of part names and check what gets cleared. In the background the service clears
 * directly; in the foreground it goes through SplashDataClearProgressActivity, which then restarts
 * home. Another test checks that a new token is logged to analytics in pieces, read from the
 * RecordingFirebase shadow. The rest check which CleverTap-shaped payloads post notifications,
 * read from the NotificationManager shadow.
 */
package com.sydevan.me.push;

import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.ProgressBar;

import androidx.lifecycle.ProcessLifecycleOwnerInitializer;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.Gson;
import com.kfc.bahrain.R;
import com.sydevan.me.App;
import com.sydevan.me.MyFcmMessageListenerService;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.onboarding.splash.SplashDataClearProgressActivity;
import com.torlevex.api.db.DBManager;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.RecordingFirebase;

/** The FCM service's jobs, with the service started as Android starts it and handed FCM's messages. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = RecordingFirebase.class, instrumentedPackages = "com.google.firebase.analytics")
public class PushMessagingTest {
    private final Gson gson = new Gson();
    /**
     * The database and preferences come from the shared app singletons, so the data seeded here is
     * the data the service works on.
     */
    private final DBManager db = AppContainer.getInstance().dataManager.getDBManager();
    private final PrefManager prefs = PrefManager.getInstance();
    private MyFcmMessageListenerService service;

    @Before
    public void setUp() {
        service = Robolectric.buildService(MyFcmMessageListenerService.class).create().get();
        // Events go into a shared companion list, so it is cleared before each test; otherwise an
        // fcmToken event from an earlier test could be found.
        RecordingFirebase.Companion.getEvents().clear();
    }

    private static <T> T onDb(Callable<T> call) {
        try {
            // Room refuses the main thread, so each call runs on a new single-thread executor and
            // get blocks until it ends; any exception, including one thrown inside the call,
            // becomes an AssertionError.
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static RemoteMessage message(String... keyValues) {
        Map<String, String> data = new HashMap<>();
        // Arguments pair up as key then value: message("a", "1", "b", "2") gives {a=1, b=2}; an
        // odd count would throw at keyValues[i + 1].
        for (int i = 0; i < keyValues.length; i += 2) data.put(keyValues[i], keyValues[i + 1]);
        return new RemoteMessage.Builder("app@fcm.googleapis.com").setData(data).build();
    }

    /** An address, a cart line, an image etag, a session and synced data. */
    private void seed() {
        onDb(() -> {
            db.getAddressDao().insert(gson.fromJson("{\"id\":\"a1\",\"city\":\"Manama\"}", Address.class));
            db.getCartTableDao().insert(gson.fromJson("{\"primaryId\":\"1\",\"productId\":1,\"quantity\":1}", CartTable.class));
            // image_etag is written with raw SQL through the open helper; INSERT OR REPLACE lets
            // the seed run again over an existing row.
            db.getOpenHelper().getWritableDatabase().execSQL("INSERT OR REPLACE INTO image_etag (url, etag) VALUES (?, ?)", new Object[]{"https://img/1.png", "e1"});
            return null;
        });
        CountryPrefManager.Companion.getInstance().setAccessToken("token-1");
        prefs.saveDealCode("DEAL10");
        prefs.setLastMenuSyncTime(1234L);
        // The country is seeded so the tests can check that clearing User_Preferences leaves it in
        // place.
        PrefManager.saveCountry("BH");
    }

    private int rows() {
        // Counts the seeded rows over the three tables: 3 right after seed (one address, one cart
        // line, one etag), 0 once all are cleared.
        return onDb(() -> db.getAddressDao().getAddresses(0).size() + db.getCartTableDao().getCarts().size()
                + (db.imageEtagDao().findEtag("https://img/1.png") != null ? 1 : 0));
    }

    @Test
    public void silentPushClearsTheNamedPartsInTheBackground() {
        seed();
        // With isInForeground false the service clears without showing the progress screen.
        App.isInForeground = false;
        service.onMessageReceived(message("ClearInBackground",
                "[\"Favourites\",\"Home_DB\",\"Addresses\",\"clear_Image\",\"Cart_Purge\",\"Clear_Cache\",\"User_Preferences\"]"));
        // Clearing finishes later, so the test waits for the tables to be empty and the token
        // cleared before checking the rest.
        waitFor(() -> rows() == 0 && prefs.getAuthToken().isEmpty());
        assertEquals("", prefs.getAuthToken());
        assertEquals("", prefs.getDealCode());
        assertEquals(0L, prefs.getLastMenuSyncTime());
        assertEquals("BH", PrefManager.getCountry());
        // No activity is expected to start on the background path.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void silentPushInTheForegroundClearsThroughTheProgressScreenThenHomeStartsAgain() {
        seed();
        // The process lifecycle initializer is installed and home is built, so App.isInForeground
        // turns true, which is awaited before the message is sent.
        Robolectric.setupContentProvider(ProcessLifecycleOwnerInitializer.class);
        Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> App.isInForeground);
        service.onMessageReceived(message("ClearInBackground", "[\"Cart_Purge\",\"Addresses\"]"));
        // In the foreground the service starts the progress activity rather than clearing itself;
        // that intent is then used to build the activity.
        Intent progressIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SplashDataClearProgressActivity.class.getName(), progressIntent.getComponent().getClassName());

        SplashDataClearProgressActivity progress = Robolectric.buildActivity(SplashDataClearProgressActivity.class, progressIntent).setup().get();
        ProgressBar bar = progress.findViewById(R.id.pb_data_clear);
        // The bar's maximum of 2 matches the two part names in the message.
        assertEquals(2, bar.getMax());
        // Once the activity is finishing, progress is expected at its maximum and both tables
        // empty.
        waitFor(progress::isFinishing);
        assertEquals(2, bar.getProgress());
        assertEquals(0, (int) onDb(() -> db.getAddressDao().getAddresses(0).size() + db.getCartTableDao().getCarts().size()));
        Intent home = shadowOf(progress).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        // Home is started again with CLEAR_TASK set.
        assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void anEmptyOrMalformedClearListClearsNothing() {
        seed();
        App.isInForeground = false;
        // Both an empty list and a bare name that is not a JSON array are sent; after idling the
        // main looper, all 3 rows and the token remain.
        service.onMessageReceived(message("ClearInBackground", "[]"));
        service.onMessageReceived(message("ClearInBackground", "Cart_Purge"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, rows());
        assertEquals("token-1", prefs.getAuthToken());
    }

    @Test
    public void aNewTokenIsSentAsFcmTokenInPartsOfAtMost100Characters() {
        StringBuilder token = new StringBuilder();
        // 250 characters cycling a to z; split every 100 they give characters 0 to 99, 100 to 199
        // and 200 to 249, in fcm1, fcm2 and fcm3.
        for (int i = 0; i < 250; i++) token.append((char) ('a' + i % 26));
        service.onNewToken(token.toString());
        Bundle sent = null;
        for (kotlin.Pair<String, Bundle> event : RecordingFirebase.Companion.getEvents()) {
            // If several fcmToken events were logged, the last one is checked.
            if (event.getFirst().equals("fcmToken")) sent = event.getSecond();
        }
        assertEquals(token.substring(0, 100), sent.getString("fcm1"));
        assertEquals(token.substring(100, 200), sent.getString("fcm2"));
        assertEquals(token.substring(200), sent.getString("fcm3"));
        assertEquals("FCM", sent.getString("screen_name"));
    }

    private static Notification[] posted() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(manager).getAllNotifications().toArray(new Notification[0]);
    }

    @Test
    public void aCleverTapPushIsShownAsANotification() {
        // wzrk_pn marks a CleverTap push; nt is expected to become the notification title.
        service.onMessageReceived(message("wzrk_pn", "true", "wzrk_acct_id", "TEST-000-000-0000", "wzrk_cid", "offers", "nt", "Fresh deals", "nm", "Two buckets for one", "wzrk_id", "c1"));
        waitFor(() -> posted().length == 1);
        assertEquals("Fresh deals", posted()[0].extras.getString(Notification.EXTRA_TITLE));
    }

    @Test
    public void theTimerTemplateIsShownAsItsCountdownNotification() {
        // The end time is in epoch seconds, two minutes from now.
        long end = System.currentTimeMillis() / 1000 + 120;
        service.onMessageReceived(message("wzrk_pn", "true", "wzrk_acct_id", "TEST-000-000-0000", "wzrk_cid", "offers", "pt_id", "pt_timer", "pt_title", "Deal ends soon",
                "pt_msg", "Order in time", "pt_timer_end", String.valueOf(end), "nm", "Order in time", "wzrk_id", "c2"));
        waitFor(() -> posted().length == 1);
        Notification notification = posted()[0];
        // The collapsed and expanded views are expected to use the two timer layouts.
        assertEquals(R.layout.timer_collapsed, notification.contentView.getLayoutId());
        assertEquals(R.layout.timer, notification.bigContentView.getLayoutId());
        assertEquals("Deal ends soon", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    @Test
    public void aTimerTemplateWithoutItsEndTimeIsNotShown() {
        service.onMessageReceived(message("wzrk_pn", "true", "wzrk_acct_id", "TEST-000-000-0000", "wzrk_cid", "offers", "pt_id", "pt_timer", "pt_title", "Deal ends soon",
                "pt_msg", "Order in time", "nm", "Order in time", "wzrk_id", "c3"));
        // Two seconds of main-looper time give the payload a chance to post before the test
        // asserts that nothing was posted.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0, posted().length);
    }
}
