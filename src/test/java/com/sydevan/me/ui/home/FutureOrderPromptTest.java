/*
 * Tests the prompt home shows for the signed-in user's latest order while it is a future order.
 * setUp signs in through the OTP API against a local StubServer and keeps the user id. Each test
 * seeds an order into the server's order list, builds HomeActivity and works with the HomeFragment
 * in the full menu container. An order with advanceTime three hours ahead brings up the prompt; an
 * order without one is only loaded into the view model. The tests add to and read the seeded
 * JsonObject while synchronized on the server.
 */
package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kfc.bahrain.R;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.response.LoginResponse;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.bottomsheets.BottomSheetFutureOrderPrompt;
import com.sydevan.stub.StubServer;
import com.torlevex.api.listener.ApiClient;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.onboarding.VerifyOtpRequest;
import com.torlevex.api.network.ApiManager;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import retrofit2.Response;

/** Home's prompt for the signed-in user's latest order while it is a future order not started (EventObserver2 kind 0). */
@RunWith(RobolectricTestRunner.class)
public class FutureOrderPromptTest {
    private StubServer server;
    private String userId;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // A null delegate puts LiveData back on the main looper before home is built.
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        ApiClient api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient();
        String otpId = api.amrLogin(new LoginRequest("+973", "33445566", null, null, null)).execute().body().getData().getOtpId();
        // The stub's OTP is looked up by the full number, +973 followed by 33445566.
        Response<BaseResponse<LoginResponse>> verified = api.verifyOtp(new VerifyOtpRequest(otpId, server.otpFor("+97333445566"))).execute();
        CountryPrefManager.Companion.getInstance().setAccessToken(verified.headers().get("accessToken"));
        PrefManager.getInstance().saveUser(verified.body().getData().getUser());
        // Kept so that seeded orders can be tied to this user.
        userId = verified.body().getData().getUser().getId();
    }

    private JsonObject seed(String orderId, Long advanceTime) {
        // JsonParser.parseString accepts the unquoted keys and single-quoted strings; the id fills
        // both orderId and key, so 3001 gives ORD-3001.
        JsonObject order = JsonParser.parseString("{orderId:'" + orderId + "',key:'ORD-" + orderId + "',storeId:102,total:2.9,orderType:'DELIVERY',"
                + "statuses:['PLACED','PREPARING','ON_THE_WAY','DELIVERED']}").getAsJsonObject();
        order.addProperty("createdAt", System.currentTimeMillis());
        order.addProperty("userId", userId);
        // A null advanceTime leaves the property out, which is the case of an order already
        // started.
        if (advanceTime != null) order.addProperty("advanceTime", advanceTime);
        // The order is added while synchronized on the server, the same lock the assertions take
        // when reading it back.
        synchronized (server) {
            server.orders().add(order);
        }
        return order;
    }

    private static HomeFragment homeOf(HomeActivity home) {
        return (HomeFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    @Test
    public void userReschedulesTheFutureOrderFromHome() {
        // 3 * 3600_000L is three hours in milliseconds.
        JsonObject order = seed("3001", System.currentTimeMillis() + 3 * 3600_000L);
        HomeFragment home = homeOf(Robolectric.buildActivity(HomeActivity.class).setup().get());
        waitFor(() -> home.futureOrderPrompt != null && home.futureOrderPrompt.getView() != null);
        BottomSheetFutureOrderPrompt prompt = home.futureOrderPrompt;
        assertEquals("3001", order.get("orderId").getAsString());
        prompt.requireView().findViewById(R.id.btn_reschedule).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The reschedule click opens an AlertDialog list of times, and the first is picked.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(0);
        waitFor(() -> "Your order is rescheduled".equals(ShadowToast.getTextOfLatestToast()));
        waitFor(() -> !prompt.isAdded());
        synchronized (server) {
            // The server is expected to have moved advanceTime more than 30 minutes past now and
            // counted one reschedule.
            assertTrue(order.get("advanceTime").getAsLong() > System.currentTimeMillis() + 30 * 60_000L);
            assertEquals(1, order.get("rescheduleCount").getAsInt());
        }
    }

    @Test
    public void aSlotNoLongerOfferedIsRefusedAndThePromptStays() {
        long planned = System.currentTimeMillis() + 3 * 3600_000L;
        JsonObject order = seed("3002", planned);
        HomeFragment home = homeOf(Robolectric.buildActivity(HomeActivity.class).setup().get());
        waitFor(() -> home.futureOrderPrompt != null && home.futureOrderPrompt.getView() != null);
        // A time one minute ahead, as a string of milliseconds, is passed straight to the
        // listener; the stub refuses it, the prompt stays and advanceTime is unchanged.
        home.futureOrderPrompt.orderActionListener.onTimeSelected(String.valueOf(System.currentTimeMillis() + 60_000L));
        waitFor(() -> "This slot is no longer available".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(home.futureOrderPrompt.isAdded());
        synchronized (server) {
            assertEquals(planned, order.get("advanceTime").getAsLong());
        }
    }

    @Test
    public void thePromptMadeAgainByARotationStillCloses() {
        seed("3004", System.currentTimeMillis() + 3 * 3600_000L);
        org.robolectric.android.controller.ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeFragment home = homeOf(controller.get());
        waitFor(() -> home.futureOrderPrompt != null && home.futureOrderPrompt.getView() != null);
        HomeFragment again = homeOf(controller.recreate().get());
        shadowOf(Looper.getMainLooper()).idle();
        BottomSheetFutureOrderPrompt restored = null;
        for (androidx.fragment.app.Fragment shown : again.getChildFragmentManager().getFragments()) {
            // The restored copy is picked out as the prompt whose orderActionListener is null; its
            // close button must still remove it.
            if (shown instanceof BottomSheetFutureOrderPrompt && ((BottomSheetFutureOrderPrompt) shown).orderActionListener == null) restored = (BottomSheetFutureOrderPrompt) shown;
        }
        restored.requireView().findViewById(R.id.iv_close).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(restored.isAdded());
    }

    @Test
    public void anOrderAlreadyStartedIsRefreshedWithoutAPrompt() {
        seed("3003", null);
        HomeFragment home = homeOf(Robolectric.buildActivity(HomeActivity.class).setup().get());
        // Without advanceTime the order reaches homeViewModel.order, and futureOrderPrompt stays
        // null.
        waitFor(() -> home.homeViewModel.order.getValue() != null);
        assertEquals("3003", home.homeViewModel.order.getValue().getData().getOrderId());
        assertNull(home.futureOrderPrompt);
    }
}
