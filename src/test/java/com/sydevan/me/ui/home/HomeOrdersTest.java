/*
 * Checks home's track-order rows and order-tracking cards against orders seeded into StubServer.
 * setUp starts the server and sends addNumber for +973 33001122 with an ArchTaskExecutor delegate
 * that treats every thread as main, then removes that delegate. seed() appends an order whose
 * createdAt lies the given seconds back, and its status is worked out from the time passed. row()
 * finds a list child by the text of one of its views, and screen() reads the fragment in the full
 * menu container.
 */
package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kfc.bahrain.R;
import com.sydevan.me.riderTracking.ui.RiderTrackingScreen;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.sydevan.stub.StubServer;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.AddNumberRequest;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.ProfileAdpRepo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/** Home's orders on their way: the track-order rows and the order-tracking cards, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeOrdersTest {
    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            // Answering true lets LiveData accept values set from the repository's threads while
            // addNumber runs.
            @Override public boolean isMainThread() { return true; }
        });
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        // Registers the number with the server before each test, and otp receives the result.
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001122"), otp);
        // Any result, success or failure, ends the wait.
        waitFor(() -> otp.getValue() != null);
        // Restores the default executor, so the tests themselves run with real main-thread checks.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** An order as checkout appends it, placed the given seconds ago (statuses move every 300 s). */
    private void seed(String orderId, long secondsAgo) {
        JsonObject order = JsonParser.parseString("{orderId:'" + orderId + "',key:'ORD-" + orderId + "',storeId:102,total:2.9,"
                + "orderType:'DELIVERY',statuses:['PLACED','PREPARING','ON_THE_WAY','DELIVERED'],items:[{name:'Zinger meal',quantity:1}]}").getAsJsonObject();
        // createdAt is in milliseconds: 310 s ago is 310,000 ms before now.
        order.addProperty("createdAt", System.currentTimeMillis() - secondsAgo * 1000);
        // Appends under the server's lock, the same lock that holds back the server's answers in
        // answersThatComeAfterALogOutAreNotShown.
        synchronized (server) {
            server.orders().add(order);
        }
    }

    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    /** The row of the list whose view (by id) shows the text, or null. */
    private static View row(RecyclerView rows, int id, String text) {
        // Only attached children are searched, so a row scrolled out of view is not found.
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each child must hold a TextView with this id, or the cast or the getText call fails.
            if (text.equals(((TextView) rows.getChildAt(i).findViewById(id)).getText().toString())) return rows.getChildAt(i);
        }
        return null;
    }

    @Test
    public void trackOrderOpensTheTrackingOfAnOrderOnItsWay() {
        // 3001, placed 10,000 s ago, is past all three 300 s steps and so delivered, while 3002
        // has just been placed and is on its way.
        seed("3001", 10_000);
        seed("3002", 0);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.rv_track_orders);
        waitFor(() -> row(rows, R.id.order_no, "Track order #3002") != null);
        // A delivered order has nothing to track.
        assertNull(row(rows, R.id.order_no, "Track order #3001"));
        row(rows, R.id.order_no, "Track order #3002").performClick();
        waitFor(() -> screen() instanceof RiderTrackingScreen);
        // The tracking screen gets both the order id and the order key from the row.
        assertEquals("3002", screen().getArguments().getString("orderId"));
        assertEquals("ORD-3002", screen().getArguments().getString("orderKey"));
    }

    @Test
    public void theOrderTrackingCardShowsTheStatusAndOpensTheOrder() {
        // 310 s ago is one 300 s step past PLACED, which makes the status PREPARING.
        seed("3003", 310);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView cards = home.findViewById(R.id.orderTrackingRecyclerView);
        waitFor(() -> row(cards, R.id.tvOrderStatusSubText, "Order #3003") != null);
        View card = row(cards, R.id.tvOrderStatusSubText, "Order #3003");
        assertEquals("PREPARING", ((TextView) card.findViewById(R.id.tvOrderStatusText)).getText().toString());
        card.performClick();
        // Also waits for orderInfo, since the order number is filled in only once the order has
        // loaded.
        waitFor(() -> screen() instanceof OrderStatusFragment && ((OrderStatusFragment) screen()).orderInfo != null);
        assertEquals("#3003", ((TextView) screen().requireView().findViewById(R.id.tv_order_number)).getText().toString());
    }

    /** A user who signs in on home sees their order on the way as home shows again; after Log out the guest sees none. */
    @Test
    public void homeShowsTheSignedInUsersOrdersAndAGuestNone() {
        seed("3004", 0);
        // Home starts with a guest.
        com.sydevan.me.data.preference.PrefManager.getInstance().clearUserData();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        home = controller.get();
        com.sydevan.me.TestWait.signIn("33001122");
        controller.pause().resume(); // the login's screen closes over home
        waitFor(() -> row(home.findViewById(R.id.rv_track_orders), R.id.order_no, "Track order #3004") != null);
        home.findViewById(R.id.tv_login_entry).performClick();
        waitFor(() -> home.findViewById(R.id.tv_logout) != null);
        home.findViewById(R.id.tv_logout).performClick();
        waitFor(() -> home.findViewById(R.id.rv_track_orders) != null);
        // After Log out the list's adapter holds no items, not just a hidden list.
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_track_orders)).getAdapter().getItemCount());
    }

    /** A Log out before home's answers came (a slow network): the guest's home shows no name and no orders of the departed user. */
    @Test
    public void answersThatComeAfterALogOutAreNotShown() throws Exception {
        seed("3005", 0);
        synchronized (server) { // the stub answers once the user has logged out
            // Home's requests go out while the lock is held, so their answers wait.
            home = Robolectric.buildActivity(HomeActivity.class).setup().get();
            com.sydevan.me.data.preference.PrefManager.getInstance().clearUserData(); // Profile's Log out
        }
        // Once the lock is released, the held answers arrive after the Log out.
        server.awaitQuiet(300);
        // Runs the main-looper work those late answers posted.
        shadowOf(Looper.getMainLooper()).idle();
        // An empty greeting means the late profile answer put no name on home.
        assertEquals("", ((TextView) home.findViewById(R.id.tv_user_greeting)).getText().toString());
        assertEquals(0, ((RecyclerView) home.findViewById(R.id.rv_track_orders)).getAdapter().getItemCount());
    }
}
