/*
 * Drives account deletion end to end under Robolectric against a local StubServer. Each test signs
 * a user in through the OTP API, builds HomeActivity, opens the profile and its attention sheet,
 * and then follows one branch: delete with feedback, deactivate, or be sent to an order in
 * progress. Sheets are looked up by fragment tag and awaited until resumed, because the clicks run
 * through fragment transactions that finish later. Outcomes are checked on screen, as a guest home
 * reading Log in, and on the stub server, which looks users and loyalty accounts up by full phone
 * number. Each test uses its own number.
 */
package com.sydevan.me.deleteaccount;

import static com.sydevan.me.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kfc.bahrain.R;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.response.LoginResponse;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.deleteaccount.ui.DeleteAccountFeedbackFragment;
import com.sydevan.me.ui.home.HomeActivity;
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

import retrofit2.Response;

/** A signed-in user opens the profile from home and deletes the account (or deactivates it, or is sent to the order in progress). */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {
    private StubServer server;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        // A new stub is started for each test, and awaitQuiet(300) is called before the test goes
        // on.
        server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // A null delegate puts LiveData back on the main looper, in case another test left a
        // direct executor in place.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // The country is set to bh in the shared CountryPrefManager before sign-in and before
        // HomeActivity is built.
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
    }

    /** Signed in by the OTP login (as AmrLoginTest drives it), with the user kept; home is shown. */
    private void signIn(String number) throws Exception {
        ApiClient api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient();
        String otpId = api.amrLogin(new LoginRequest("+973", number, null, null, null)).execute().body().getData().getOtpId();
        // The OTP id from the login is paired with the code the stub issued for the full number,
        // prefix plus local number: +973 and 36000001 give +97336000001.
        Response<BaseResponse<LoginResponse>> verified = api.verifyOtp(new VerifyOtpRequest(otpId, server.otpFor("+973" + number))).execute();
        // The access token is read from a response header named accessToken and stored, along with
        // the user, before home is built.
        CountryPrefManager.Companion.getInstance().setAccessToken(verified.headers().get("accessToken"));
        PrefManager.getInstance().saveUser(verified.body().getData().getUser());
        // setup takes the activity through create, start and resume.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /** ... with a loyalty profile created on the loyalty backend. */
    private void signInWithLoyaltyAccount(String number) throws Exception {
        signIn(number);
        ApiClient api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient();
        // The user returned by createAmrProfile replaces the one saved by signIn, and the loyalty
        // flag is then set locally.
        PrefManager.getInstance().saveUser(api.createAmrProfile(new LoginRequest("+973", number, "Lina", null, null)).execute().body().getData().getUser());
        PrefManager.getInstance().setLoyaltyUser(true);
    }

    /** Profile (from home's entry), then "Delete account": the attention sheet. */
    private View attentionSheet() {
        home.findViewById(R.id.tv_login_entry).performClick();
        // The profile's delete entry exists only once the click's transaction has run, so it is
        // awaited before the click.
        waitFor(() -> home.findViewById(R.id.tv_delete_account) != null);
        home.findViewById(R.id.tv_delete_account).performClick();
        return sheet("attention");
    }

    private View sheet(String tag) {
        // All three conditions are awaited, so the view returned belongs to a sheet that is
        // attached and resumed.
        waitFor(() -> fragment(tag) != null && fragment(tag).getView() != null && fragment(tag).isResumed());
        return fragment(tag).getView();
    }

    private Fragment fragment(String tag) {
        return home.getSupportFragmentManager().findFragmentByTag(tag);
    }

    private void assertGuestHome() {
        // The entry text reading Log in shows the guest home; the stored login state is then
        // checked too.
        waitFor(() -> home.findViewById(R.id.tv_login_entry) != null
                && "Log in".equals(((TextView) home.findViewById(R.id.tv_login_entry)).getText().toString()));
        assertFalse(PrefManager.getInstance().isLoggedIn());
    }

    @Test
    public void userDeletesTheAccountWithFeedback() throws Exception {
        signInWithLoyaltyAccount("36000001");
        // Checked before deletion, so the false result at the end shows that the delete removed
        // the loyalty account.
        assertTrue(server.hasLoyaltyAccount("+97336000001"));
        attentionSheet().findViewById(R.id.btn_delete_acc).performClick();
        View confirm = sheet("account_sheet");
        assertEquals("Are you sure?", ((TextView) confirm.findViewById(R.id.tv_dialog_header)).getText().toString());
        confirm.findViewById(R.id.btn_positive).performClick();
        waitFor(() -> home.findViewById(R.id.btn_proceed) != null);
        RecyclerView keyAreas = home.findViewById(R.id.rv_key_area);
        // The key-area list is expected to hold two reasons, and proceed stays disabled until a
        // reason is checked and feedback is typed.
        waitFor(() -> keyAreas.getChildCount() == 2);
        assertEquals("What could we do better?", ((TextView) home.findViewById(R.id.tv_key_area_title)).getText().toString());
        assertFalse(home.findViewById(R.id.btn_proceed).isEnabled());
        ((CheckBox) keyAreas.getChildAt(1)).setChecked(true);
        ((EditText) home.findViewById(R.id.et_delete_feedback)).setText("Too far from my home");
        // Too far from my home is 20 characters, counted against the 250 limit.
        assertEquals("20/250 characters", ((TextView) home.findViewById(R.id.tv_max_char)).getText().toString());
        assertTrue(home.findViewById(R.id.btn_proceed).isEnabled());
        home.findViewById(R.id.btn_proceed).performClick();
        assertGuestHome();
        // Gone on both backends.
        assertNull(server.userIdOf("+97336000001"));
        assertFalse(server.hasLoyaltyAccount("+97336000001"));
        assertNull(PrefManager.getInstance().getUser());
    }

    @Test
    public void userDeactivatesInstead() throws Exception {
        signIn("36000002");
        // Deactivation opens a sheet under the same account_sheet tag; only its positive button
        // text tells it apart.
        attentionSheet().findViewById(R.id.btn_deactivate_acc).performClick();
        View deactivate = sheet("account_sheet");
        assertEquals("Deactivate account", ((TextView) deactivate.findViewById(R.id.btn_positive)).getText().toString());
        deactivate.findViewById(R.id.btn_positive).performClick();
        assertGuestHome();
        // Deactivated, not deleted.
        assertNotNull(server.userIdOf("+97336000002"));
    }

    @Test
    public void userWithAnOrderInProgressIsSentToTrackIt() throws Exception {
        signIn("36000003");
        JsonObject order = JsonParser.parseString("{\"orderId\":\"2001\",\"key\":\"ORD-2001\",\"statuses\":[\"PLACED\",\"DELIVERED\"]}").getAsJsonObject();
        // The order is tied to the user by the stub's user id and stamped with the current time;
        // the test expects it to count as in progress.
        order.addProperty("userId", server.userIdOf("+97336000003"));
        order.addProperty("createdAt", System.currentTimeMillis());
        server.addOrder(order);
        attentionSheet().findViewById(R.id.btn_delete_acc).performClick();
        // The attention sheet must be gone and account_sheet present at once, so both are awaited
        // together.
        waitFor(() -> fragment("attention") == null && fragment("account_sheet") != null);
        View oops = sheet("account_sheet");
        assertEquals("Oops, an order is on its way", ((TextView) oops.findViewById(R.id.tv_dialog_header)).getText().toString());
        oops.findViewById(R.id.btn_positive).performClick();
        // The positive button starts an activity with the track-order link, and the user remains
        // on the server.
        assertEquals("brandapp://trackorder", shadowOf(home).getNextStartedActivity().getDataString());
        assertNotNull(server.userIdOf("+97336000003"));
    }

    @Test
    public void feedbackStopsAtTheCharacterLimit() throws Exception {
        signIn("36000004");
        // handleAccountAction(1) opens the feedback screen directly, without going through the
        // sheets.
        home.handleAccountAction(1);
        waitFor(() -> home.findViewById(R.id.et_delete_feedback) != null);
        EditText feedback = home.findViewById(R.id.et_delete_feedback);
        // 300 characters set at once are expected to be cut to 250 by the field.
        feedback.setText("x".repeat(300));
        assertEquals(250, feedback.getText().length());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof DeleteAccountFeedbackFragment);
    }
}
