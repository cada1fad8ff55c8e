package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;

import com.kfc.bahrain.R;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.response.LoginResponse;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.stub.StubServer;
import com.torlevex.api.listener.ApiClient;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;
import com.torlevex.api.model.onboarding.VerifyOtpRequest;
import com.torlevex.api.network.ApiManager;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import retrofit2.Response;

/** Home's nudge login: once the number is verified at the brand, a user new to the loyalty programme sees it activated. */
@RunWith(RobolectricTestRunner.class)
public class HomeNudgeLoginTest {

    @Test
    public void nudgeLoginShowsTheLoyaltyActivation() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        ApiClient api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient();
        String otpId = api.amrLogin(new LoginRequest("+973", "33221100", null, null, null)).execute().body().getData().getOtpId();
        Response<BaseResponse<LoginResponse>> verified = api.verifyOtp(new VerifyOtpRequest(otpId, server.otpFor("+97333221100"))).execute();
        CountryPrefManager.Companion.getInstance().setAccessToken(verified.headers().get("accessToken"));

        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        HomeFragment home = (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        assertTrue(home.showAmrActivation);
        home.homeViewModel.verifyAtBrand(new VerifyAtBrandRequest("+97333221100", "OTP"));
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Your AMR account is activated", ((TextView) dialog.findViewById(R.id.tv_amr_login_title)).getText().toString());
        assertTrue(PrefManager.getInstance().isLoyaltyUser());
        assertEquals("BH", PrefManager.getInstance().getUser().getCountry());
        assertEquals("Profile", ((TextView) activity.findViewById(R.id.tv_login_entry)).getText().toString());
        dialog.findViewById(R.id.btn_click).performClick();
        assertFalse(dialog.isShowing());
    }
}
