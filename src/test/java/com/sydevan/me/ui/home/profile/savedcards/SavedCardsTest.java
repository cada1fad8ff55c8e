/*
 * Signs a user in against the stub server, builds HomeActivity, and opens the profile and then its
 * Saved cards entry. It checks the SavedCardsFragment that lands in the full-menu container: two
 * cards in its data, two rows on screen, and the first row showing the brand with a masked number
 * ending in the card's last four digits.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import static com.sydevan.me.TestWait.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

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

/** A signed-in user opens their saved cards from the profile (ObserverDispatcher 5 fills the list). */
@RunWith(RobolectricTestRunner.class)
public class SavedCardsTest {

    @Test
    public void profileListsTheUsersSavedCards() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // Restores the default task executor in case a previous test replaced it.
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        ApiClient api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient();
        String otpId = api.amrLogin(new LoginRequest("+973", "33445566", null, null, null)).execute().body().getData().getOtpId();
        // The OTP code is looked up on the stub server under the full number, which is the login's
        // local number with its country code joined in front.
        Response<BaseResponse<LoginResponse>> verified = api.verifyOtp(new VerifyOtpRequest(otpId, server.otpFor("+97333445566"))).execute();
        CountryPrefManager.Companion.getInstance().setAccessToken(verified.headers().get("accessToken"));
        PrefManager.getInstance().saveUser(verified.body().getData().getUser());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();

        // With a stored session the login entry leads to the profile, and its Saved cards view is
        // waited for before it is clicked.
        home.findViewById(R.id.tv_login_entry).performClick();
        waitFor(() -> home.findViewById(R.id.tv_saved_cards) != null);
        home.findViewById(R.id.tv_saved_cards).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof SavedCardsFragment);
        SavedCardsFragment cards = (SavedCardsFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        // Checks both the fragment's card list and the RecyclerView, which is the fragment's root
        // view, because rows are laid out only after the data has arrived.
        waitFor(() -> cards.cards.size() == 2 && ((RecyclerView) cards.getView()).getChildCount() == 2);
        assertEquals("VISA •••• 4242", ((TextView) ((RecyclerView) cards.getView()).getChildAt(0)).getText().toString());
    }
}
