/*
 * Signs a user in through the stub server's login and OTP endpoints, stores the returned access
 * token and user, and then drives HomeActivity under Robolectric. The login entry opens the
 * profile, its logout is clicked, and the test waits until the entry reads "Log in" again and the
 * preferences report no session.
 */
package com.sydevan.me.ui.home.profile;

import static com.sydevan.me.TestWait.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.kfc.bahrain.R;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.response.LoginResponse;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.stub.StubServer;
import com.torlevex.api.listener.ApiClient;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.onboarding.VerifyOtpRequest;
import com.torlevex.api.network.ApiManager;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** A signed-in user opens the profile from home and logs out. */
@RunWith(RobolectricTestRunner.class)
public class ProfileLogoutTest {

    @Test
    public void theUserLogsOutFromTheProfile() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // Passing null restores the default task executor, so a delegate left installed by an
        // earlier test in the same process does not carry over.
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        ApiClient api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient();
        // The login answer carries only an OTP id. The code itself is read from the stub server
        // under the full number, country code plus local number, and both go to verifyOtp.
        String otpId = api.amrLogin(new LoginRequest("+973", "36000011", null, null, null)).execute().body().getData().getOtpId();
        Response<BaseResponse<LoginResponse>> verified = api.verifyOtp(new VerifyOtpRequest(otpId, server.otpFor("+97336000011"))).execute();
        // The session is the accessToken response header. It is stored before HomeActivity is
        // built so the activity starts signed in, as the assertion after setup checks.
        CountryPrefManager.Companion.getInstance().setAccessToken(verified.headers().get("accessToken"));
        PrefManager.getInstance().saveUser(verified.body().getData().getUser());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        assertTrue(PrefManager.getInstance().isLoggedIn());

        // With a session, the login entry leads to the profile, and its logout view is waited for
        // rather than read at once.
        home.findViewById(R.id.tv_login_entry).performClick();
        waitFor(() -> home.findViewById(R.id.tv_logout) != null);
        home.findViewById(R.id.tv_logout).performClick();
        // The null check comes first so the text is read only once the entry view exists again.
        waitFor(() -> home.findViewById(R.id.tv_login_entry) != null
                && "Log in".equals(((TextView) home.findViewById(R.id.tv_login_entry)).getText().toString()));
        assertFalse(PrefManager.getInstance().isLoggedIn());
    }
}
