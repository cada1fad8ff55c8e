/*
 * Exercises the My addresses screen against the stub server. A shared helper signs a user in,
 * registers one delivery address and one store through the API, builds HomeActivity, waits for the
 * config, then goes through the profile to My addresses and returns the fragment in the full-menu
 * container. The tests then read the RecyclerView rows, switch the country through the screen's
 * dialog, delete with a long press, or replace the access token so the next load is refused. Each
 * test passes its own local number, which the helper prefixes with +973 for the OTP lookup.
 */
package com.sydevan.me.ui.home.profile.myaddresses;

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
import com.torlevex.api.model.base.Result;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.shadows.ShadowDialog;
import com.torlevex.api.listener.ApiClient;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.onboarding.VerifyOtpRequest;
import com.torlevex.api.network.ApiManager;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import retrofit2.Response;

/** A signed-in user with a saved address opens My addresses from the profile and sees it listed. */
@RunWith(RobolectricTestRunner.class)
public class MyAddressesTest {

    /** A signed-in user with one saved delivery address (and a dine-in store) opens My addresses from the profile. */
    private MyAddressesFragment openMyAddresses(String number) throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // Resets the task executor to its default, so a delegate left by another test does not
        // affect LiveData here.
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        ApiClient api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient();
        String otpId = api.amrLogin(new LoginRequest("+973", number, null, null, null)).execute().body().getData().getOtpId();
        Response<BaseResponse<LoginResponse>> verified = api.verifyOtp(new VerifyOtpRequest(otpId, server.otpFor("+973" + number))).execute();
        CountryPrefManager.Companion.getInstance().setAccessToken(verified.headers().get("accessToken"));
        PrefManager.getInstance().saveUser(verified.body().getData().getUser());
        // Both registrations run synchronously with the freshly stored token, before HomeActivity
        // exists, so the screen's load can already find them.
        api.registerAddress(new RegisterAddressRequest(26.2, 50.6, "Road 12, Manama", null, null, null, "DELIVERY", "DELIVERY", "DEFAULT", null, null, null, 0)).execute();
        api.registerStore(new com.torlevex.api.model.address.requestmodel.StoreRegisterRequest(101, 0, null, 11, number)).execute();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        com.sydevan.me.TestWait.waitForConfig();
        home.findViewById(R.id.tv_login_entry).performClick();
        waitFor(() -> home.findViewById(R.id.tv_my_addresses) != null);
        home.findViewById(R.id.tv_my_addresses).performClick();
        // The click only schedules the screen change, so the helper waits until the container
        // holds a MyAddressesFragment before casting it.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof MyAddressesFragment);
        return (MyAddressesFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    /** The dine-in store is no delivery address: not listed. */
    @Test
    public void profileListsTheUsersSavedAddresses() throws Exception {
        MyAddressesFragment screen = openMyAddresses("33445566");
        // Rows appear only after the load and layout, so the test waits for any child before it
        // asserts the exact count of one.
        waitFor(() -> ((RecyclerView) screen.getView().findViewById(R.id.rv_addresses)).getChildCount() > 0);
        assertEquals(1, ((RecyclerView) screen.getView().findViewById(R.id.rv_addresses)).getChildCount());
        assertEquals("Road 12, Manama", ((TextView) ((RecyclerView) screen.getView().findViewById(R.id.rv_addresses)).getChildAt(0)).getText().toString());
    }

    /** Changing the country from My addresses: the user's country changes, and the addresses are fetched again. */
    @Test
    public void countryChangeReloadsTheAddresses() throws Exception {
        MyAddressesFragment screen = openMyAddresses("33000444");
        RecyclerView list = screen.getView().findViewById(R.id.rv_addresses);
        waitFor(() -> list.getChildCount() == 1);
        // The click opens a list dialog, and the item at position 1 is expected to be Kuwait,
        // which the waits below confirm through the saved country and the button's label.
        screen.getView().findViewById(R.id.tv_change_country).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        waitFor(() -> "KW".equals(PrefManager.getCountry()));
        waitFor(() -> "Change country: KW".equals(((TextView) screen.getView().findViewById(R.id.tv_change_country)).getText().toString()));
        // The reload for the new country is expected to leave the config status at FAILURE, yet
        // the list is still fetched again and shows the same single address.
        assertEquals(Result.Status.FAILURE, PrefManager.getInstance().getConfigStatus());
        waitFor(() -> list.getChildCount() == 1);
        assertEquals("Road 12, Manama", ((TextView) list.getChildAt(0)).getText().toString());
    }

    /** A long press deletes the address: the server's answer is shown and the list follows it. */
    @Test
    public void longPressDeletesTheAddress() throws Exception {
        MyAddressesFragment screen = openMyAddresses("33000577");
        RecyclerView list = screen.getView().findViewById(R.id.rv_addresses);
        waitFor(() -> list.getChildCount() == 1);
        // The long press alone triggers the delete. The row count reaching zero shows the list was
        // rebuilt from the answer, whose text is the toast.
        list.getChildAt(0).performLongClick();
        waitFor(() -> list.getChildCount() == 0);
        assertEquals("Address deleted", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /**
     * An access token the server does not accept makes a direct reload of the list fail, and the
     * failure's message is shown in an AlertDialog.
     */
    @Test
    public void aListTheServerRefusesShowsTheFailure() throws Exception {
        MyAddressesFragment screen = openMyAddresses("33000888");
        // The session is gone at the server: the list asked again (as after a country change) is refused.
        CountryPrefManager.Companion.getInstance().setAccessToken("expired");
        // Calls the view model directly instead of navigating, so no screen change comes between
        // the token swap and the request.
        screen.viewModel.loadAddresses();
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        // android.R.id.message is the platform id of an AlertDialog's message text.
        TextView message = org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Session expired", message.getText().toString());
    }
}
