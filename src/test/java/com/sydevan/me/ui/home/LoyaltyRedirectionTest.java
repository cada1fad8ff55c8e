/*
 * Drives HomeActivity through a loyalty deep link while a user is already signed in, and checks
 * how the link's country code and number compare with that user. setUp logs in over the API with
 * the OTP the stub server hands out. It stores the returned access token and user in the
 * preference managers and flags the user for loyalty, so every test opens home signed in. open
 * launches home with the link. One test expects a bottom sheet offering the other number and a
 * move to onboarding; the other expects no sheet and an intact session.
 */
package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.bahrain.R;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.response.LoginResponse;
import com.sydevan.me.amrLogin.AmrOnBoardingActivity;
import com.sydevan.me.data.preference.PrefManager;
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

import retrofit2.Response;

/** A loyalty partner's link names its profile's number: another number than the signed-in user's is offered for signing in. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyRedirectionTest {

    @Before
    public void setUp() throws Exception {
        // Restarting the stub server and calling awaitQuiet(300) comes before any request, so the
        // login below runs against a freshly started server.
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // Clearing the delegate returns the architecture components to their default executor,
        // whatever delegate was set before, so main-thread checks in LiveData behave normally
        // here.
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        ApiClient api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient();
        // The login answers only with an otp id; the OTP itself is read from the stub server for
        // the full number, the dial code joined to 36000022, which is the same number the second
        // test's link repeats.
        String otpId = api.amrLogin(new LoginRequest("+973", "36000022", null, null, null)).execute().body().getData().getOtpId();
        Response<BaseResponse<LoginResponse>> verified = api.verifyOtp(new VerifyOtpRequest(otpId, server.otpFor("+97336000022"))).execute();
        // The access token comes from the verify response's headers, not its body, and is stored
        // so the API calls home makes afterwards carry it.
        CountryPrefManager.Companion.getInstance().setAccessToken(verified.headers().get("accessToken"));
        PrefManager.getInstance().saveUser(verified.body().getData().getUser());
        PrefManager.getInstance().setLoyaltyUser(true);
    }

    /**
     * Launches home with the link as an ACTION_VIEW intent, then drains the main looper so work
     * posted during startup has run before a test looks for dialogs.
     */
    private HomeActivity open(String link) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return home;
    }

    @Test
    public void anotherNumberIsOfferedForSigningIn() {
        // %2B decodes to +, so the link names +966 500000, a number other than the signed-in +973
        // 36000022; the sheet shows code and number joined by a space.
        HomeActivity home = open("brandapp://loyalty?cCode=%2B966&phnNo=500000");
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof BottomSheetDialog);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Your loyalty partner profile: +966 500000", ((TextView) sheet.findViewById(R.id.tv_phn)).getText().toString());
        // Continuing closes the sheet, ends the current session and starts AmrOnBoardingActivity,
        // so the other profile can sign in there.
        sheet.findViewById(R.id.btn_continue).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(sheet.isShowing());
        assertFalse(PrefManager.getInstance().isLoggedIn());
        assertEquals(AmrOnBoardingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theUsersOwnNumberShowsNoSheet() {
        // Here the link carries the signed-in user's own code and number.
        open("brandapp://loyalty?cCode=%2B973&phnNo=36000022");
        // The check passes if the latest dialog is not a bottom sheet at all, or is one that is no
        // longer showing, since ShadowDialog still reports a dialog after it closes.
        assertTrue(!(ShadowDialog.getLatestDialog() instanceof BottomSheetDialog) || !ShadowDialog.getLatestDialog().isShowing());
        assertTrue(PrefManager.getInstance().isLoggedIn());
    }
}
