/*
 * Drives HomeActivity under Robolectric against StubServer to check the messages home shows.
 * Display units built by unit() reach home either through onDisplayUnitsLoaded or through
 * CleverTap's callback manager, and the tests check which card shows, its texts, when it hides,
 * its link and its cross. Other tests open home on a deep link and compare a blocked user's
 * loyalty alert with a guest's refused call. clearInBackground hands the FCM listener service a
 * data message that clears the cache or purges the cart, and the tests then see home fetch again
 * or the next link refill the cart.
 */
package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.signIn;
import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit;
import com.kfc.bahrain.R;
import com.sydevan.me.App;
import com.sydevan.me.data.preference.PrefManager;
import com.pelrolia.sdk.presentation.all_offer.AllOffersFragment;
import com.sydevan.stub.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** Home's messages (EventDispatcher): CleverTap's native display, and the loyalty alert of a blocked user. */
@RunWith(RobolectricTestRunner.class)
public class HomeMessagesTest {
    /**
     * Set by the tests that build a single home, and read by screen(), so a test must set it
     * before calling screen().
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // Each test starts with StubServer on its default port and waits for it to be quiet before
        // any activity is built.
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
    }

    /** CleverTap's display unit, as its servers send it. */
    private static ArrayList<CleverTapDisplayUnit> unit(String customKv) throws Exception {
        // Returned as a list because onDisplayUnitsLoaded takes a list. The unit has id u1, one
        // content item with a title, a message and an Android action URL, and the given custom_kv,
        // which is where home finds position, duration and image.
        ArrayList<CleverTapDisplayUnit> units = new ArrayList<>();
        // The JSON uses single quotes and unquoted keys, which org.json accepts. customKv is
        // spliced in raw, so it must itself be an object literal such as {} or
        // {position:'bottom'}.
        units.add(CleverTapDisplayUnit.toDisplayUnit(new JSONObject("{wzrk_id:'u1',type:'simple',content:[{title:{text:'Zinger Friday'},"
                + "message:{text:'Two for one today'},action:{url:{android:{text:'brandapp://cart'}}}}],custom_kv:" + customKv + "}")));
        return units;
    }

    private static String text(View view, int id) {
        // Casts the found view to TextView, so id must name a TextView under view: an id that is
        // missing there ends in a NullPointerException.
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void aNativeDisplayMessageShowsOnHomeAndHidesWhenItsTimeIsUp() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // The position 'bottom' routes the unit to the bottom card and leaves the top card gone,
        // and the duration '5' is in seconds.
        home.onDisplayUnitsLoaded(unit("{position:'bottom',duration:'5',image:'nd/zinger.png'}"));
        View card = home.findViewById(R.id.bottom_nd_msg_view);
        assertEquals(View.VISIBLE, card.getVisibility());
        assertEquals(View.GONE, home.findViewById(R.id.top_nd_msg_view).getVisibility());
        assertEquals("Zinger Friday", text(card, R.id.title));
        assertEquals("Two for one today", text(card, R.id.message));
        // Shown for its duration plus a second.
        ShadowLooper.idleMainLooper(5900, java.util.concurrent.TimeUnit.MILLISECONDS);
        // At 5.9 s the clock is still just short of 5 + 1 = 6 s, so the card stays up.
        assertEquals(View.VISIBLE, card.getVisibility());
        // Another 0.2 s takes the clock to 6.1 s, past the 6 s mark, so the posted hide has run.
        ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.GONE, card.getVisibility());
        // The transparent full-screen overlay goes with the card.
        assertEquals(View.GONE, home.findViewById(R.id.full_container_transparent_view).getVisibility());
    }

    /** A link opened another home over this one and it closed: CleverTap's display reaches the home in front. */
    @Test
    public void aMessageReachesTheHomeInFrontAfterALinkedHomeClosed() throws Exception {
        ActivityController<HomeActivity> first = Robolectric.buildActivity(HomeActivity.class).setup();
        // The first home is paused and stopped, as when another activity covers it.
        first.pause().stop();
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://cart"))).setup().pause().stop().destroy();
        // The first home returns to the front and is the only live home when the units come.
        first.restart().start().resume();
        // Going through CleverTap's own callback manager rather than the activity method tests
        // which listener CleverTap holds once the linked home was destroyed.
        App.analytics.getCleverTap().getCoreState().getCallbackManager().notifyDisplayUnitsLoaded(unit("{}"));
        // Runs what the callback posted to the main looper before the check.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // An empty custom_kv puts the card on top.
        assertEquals(View.VISIBLE, first.get().findViewById(R.id.top_nd_msg_view).getVisibility());
    }

    @Test
    public void aTappedMessageOpensItsLinkAndTheCrossClosesIt() throws Exception {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // No position: the top card; no duration: 20 s.
        home.onDisplayUnitsLoaded(unit("{}"));
        View card = home.findViewById(R.id.top_nd_msg_view);
        assertEquals(View.VISIBLE, card.getVisibility());
        // A tap hides the card and starts an activity for the unit's action URL.
        card.performClick();
        assertEquals(View.GONE, card.getVisibility());
        // getNextStartedActivity takes this intent off the queue, so a later null means nothing
        // new was started.
        Intent link = shadowOf(home).getNextStartedActivity();
        assertEquals("brandapp://cart", link.getDataString());
        // Position is matched regardless of case: 'BOTTOM' still picks the bottom card.
        home.onDisplayUnitsLoaded(unit("{position:'BOTTOM'}"));
        View bottom = home.findViewById(R.id.bottom_nd_msg_view);
        bottom.findViewById(R.id.iv_close).performClick();
        assertEquals(View.GONE, bottom.getVisibility());
        // The cross started no activity, so the link is opened only by a tap on the card.
        assertNull(shadowOf(home).getNextStartedActivity());
    }

    @Test
    public void aBlockedLoyaltyUserIsTakenBackHomeWithTheAlert() {
        // The loyalty answer for the user signed in here is a blocked account, as the alert's text
        // below shows.
        signIn("33999000");
        PrefManager.getInstance().setLoyaltyUser(true);
        // Home opens on the offers link, and the blocked answer must bring it back to HomeFragment
        // with the alert.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://offers"))).setup().get();
        // Waits on both conditions together because either the fragment or the dialog may come
        // first.
        waitFor(() -> screen() instanceof HomeFragment && ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Your loyalty account is blocked. Please contact customer care.",
                text(alert.getWindow().getDecorView(), android.R.id.message));
        // The positive button dismisses the alert.
        alert.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertFalse(alert.isShowing());
        // Done with: Home shows it no more.
        assertNull(home.loyaltyFailure.getValue());
    }

    @Test
    public void anotherLoyaltyFailureLeavesTheOffersOpenAndHomeWithoutTheAlert() {
        // A guest: the loyalty service refuses the call (401), which is no blocked user.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://offers"))).setup().get();
        // A non-null loyaltyFailure shows the failure has arrived before the screen is checked.
        waitFor(() -> home.loyaltyFailure.getValue() != null);
        // Unlike the blocked case, the offers stay on screen.
        assertTrue(screen() instanceof AllOffersFragment);
        // Popping the offers returns to home, and waiting for HomeFragment's view gives it the
        // chance to show an alert before the check.
        home.getSupportFragmentManager().popBackStack();
        waitFor(() -> screen() instanceof HomeFragment && screen().getView() != null);
        // Passes whether no dialog was ever shown or only a dialog of another type.
        assertFalse(ShadowDialog.getLatestDialog() instanceof AlertDialog);
    }

    /** A silent push's clear while the app is in the background (BackgroundClearAction). */
    private static void clearInBackground(String what) {
        // Marks the app as in the background so the message takes the background clear path.
        App.isInForeground = false;
        // The service is created under Robolectric and handed a data message whose
        // ClearInBackground value is a JSON array holding the one action name, e.g.
        // ["Cart_Purge"].
        Robolectric.buildService(com.sydevan.me.MyFcmMessageListenerService.class).create().get().onMessageReceived(new com.google.firebase.messaging
                .RemoteMessage.Builder("app@fcm.googleapis.com").setData(java.util.Collections.singletonMap("ClearInBackground", "[\"" + what + "\"]")).build());
    }

    /** The cache cleared in the background: home fetches the config (the LTO limits with it) again when it shows. */
    @Test
    public void aClearedCacheIsFetchedAgainWhenHomeShows() {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // Waits for the first config, so the clear below has something to remove.
        com.sydevan.me.TestWait.waitForConfig();
        clearInBackground("Clear_Cache");
        // Country validations going null show the cache was cleared.
        waitFor(() -> PrefManager.getInstance().getCountryValidations() == null);
        // Pause and then resume stand for home showing again, which starts the fetch.
        controller.pause().resume();
        waitFor(() -> PrefManager.getInstance().getCountryValidations() != null);
    }

    private static int friesInCart() {
        // Runs the query through onDb and returns the cart's total quantity for product id 3, the
        // product the link adds.
        return com.sydevan.me.TestWait.onDb(() -> app.common.core.shared.support.util.AppContainer.getInstance().getDatabase().getCartTableDao().getTotalQuantityProduct("3"));
    }

    /** A purged cart leaves no product counts behind: the next QR link puts one in the cart. */
    @Test
    public void afterACartPurgeAQrLinkPutsOne() {
        // Empties every table first, so cart rows left by earlier tests cannot change the counts.
        com.sydevan.me.TestWait.onDb(() -> { app.common.core.shared.support.util.AppContainer.getInstance().getDatabase().clearAllTables(); return null; });
        // Both activities below get this same link for product 3 at store 102.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://addToCart?productId=3&storeId=102"));
        Robolectric.buildActivity(HomeActivity.class, link).setup();
        waitFor(() -> friesInCart() == 1);
        clearInBackground("Cart_Purge");
        // The purge leaves no fries in the cart.
        waitFor(() -> friesInCart() == 0);
        Robolectric.buildActivity(HomeActivity.class, link).setup();
        // The wait accepts any count and the next line requires exactly 1, so a count the purge
        // had left behind would show as 2.
        waitFor(() -> friesInCart() > 0);
        assertEquals(1, friesInCart());
    }

    private Fragment screen() {
        // The fragment now in the full menu container.
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }
}
