/*
 * Tests a signed-in user's saved-address screen against the stub server. setUp starts the server,
 * stores "bh" and takes the API client. It then signs in: it requests an OTP, verifies it with the
 * code the server gives for that number, and stores the returned access token and user. register
 * adds delivery addresses straight through the API. open registers one, builds home, opens the
 * saved-address screen from the bar and waits for its rows. The fields api, home and screen are
 * set in that order. The tests cover picking an address, accepted and refused country changes, a
 * user without addresses, and the logged analytics event.
 */
package com.sydevan.me.ui.home.location.savedaddress;

import static com.sydevan.me.TestWait.waitFor;
import static com.sydevan.me.TestWait.waitForConfig;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.response.LoginResponse;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.stub.StubServer;
import com.torlevex.api.listener.ApiClient;
import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.model.address.requestmodel.StoreRegisterRequest;
import com.torlevex.api.model.base.BaseResponse;
import com.torlevex.api.model.base.Result;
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

/** A signed-in user's saved addresses, opened from home's location bar: picking one, changing the country. */
@RunWith(RobolectricTestRunner.class)
public class SavedAddressTest {
    private ApiClient api;
    private HomeActivity home;
    private SavedAddressFragment screen;

    @Before
    public void setUp() throws Exception {
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient();
        signIn(server, "33445566");
    }

    private void signIn(StubServer server, String number) throws Exception {
        // The OTP request returns the otpId; otpFor is asked for the code of the same full number,
        // "+973" plus the local part.
        String otpId = api.amrLogin(new LoginRequest("+973", number, null, null, null)).execute().body().getData().getOtpId();
        Response<BaseResponse<LoginResponse>> verified = api.verifyOtp(new VerifyOtpRequest(otpId, server.otpFor("+973" + number))).execute();
        // The token from the "accessToken" response header is stored, and the user is saved as the
        // signed-in one.
        CountryPrefManager.Companion.getInstance().setAccessToken(verified.headers().get("accessToken"));
        PrefManager.getInstance().saveUser(verified.body().getData().getUser());
    }

    /** A delivery address of the user's, as the location screen registers it. */
    private void register(String line) throws Exception {
        // Every address is registered at the same point, 26.2,50.6, with the line as its address
        // text and "DELIVERY" as its type.
        api.registerAddress(new RegisterAddressRequest(26.2, 50.6, line, null, null, null, "DELIVERY", "DELIVERY", "DEFAULT", null, null, null, 0)).execute();
    }

    /** Home's location bar opens the user's saved addresses. */
    private void open() throws Exception {
        // Registered before home is built, so the list has at least one row once the screen opens.
        register("Road 12, Manama");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitForConfig();
        home.findViewById(R.id.tv_location_bar).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("SavedAddressFragment") != null);
        screen = (SavedAddressFragment) home.getSupportFragmentManager().findFragmentByTag("SavedAddressFragment");
        waitFor(() -> list().getChildCount() > 0);
    }

    /**
     * Looked up from the screen's current view on each call; requireView throws once that view is
     * gone.
     */
    private RecyclerView list() {
        return screen.requireView().findViewById(R.id.rv_saved_addresses);
    }

    /** The user's dine-in store is no delivery address: not listed. The picked one is the order's delivery address. */
    @Test
    public void userPicksASavedAddressForHome() throws Exception {
        // A dine-in store registered for the same number is expected to be left out of the address
        // list.
        api.registerStore(new StoreRegisterRequest(101, 0, null, 11, "33445566")).execute();
        open();
        View row = list().getChildAt(0);
        assertEquals("Road 12, Manama", ((TextView) row).getText().toString());
        // Checked against the screen's data rather than its rows, so an entry that is present but
        // unshown would still fail.
        assertTrue(screen.getAddresses().stream().noneMatch(a -> "Seef Mall".equals(a.getAddress())));
        row.performClick();
        // The pick closes the screen; the test waits for its view to be gone and for home's bar to
        // be back.
        waitFor(() -> home.findViewById(R.id.tv_location_bar) != null && screen.getView() == null);
        assertEquals("Road 12, Manama", ((TextView) home.findViewById(R.id.tv_location_bar)).getText().toString());
        // A picked saved address is kept with delivery type 2.
        assertEquals(2, PrefManager.getInstance().getSavedAddress().getDeliveryType());
    }

    @Test
    public void userChangesCountryAndTheAddressesLoadAgain() throws Exception {
        open();
        // A second address is added after the first load, so it can appear only on the reload
        // after the switch.
        register("Road 14, Riffa");
        screen.requireView().findViewById(R.id.btn_change_country).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Item 1 picks KW.
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        waitFor(() -> "KW".equals(PrefManager.getCountry()));
        // After the switch, the old config is not kept: its status reads FAILURE.
        assertEquals(Result.Status.FAILURE, PrefManager.getInstance().getConfigStatus());
        // The server's profile now carries KW, so the change was sent to the server and not only
        // stored locally.
        assertEquals("KW", api.getProfileData().execute().body().getData().get(0).getCountry());
        waitFor(() -> list().getChildCount() > 0);
        // Home again: the new country's config is fetched (KW's logs in without AMR).
        home.getOnBackPressedDispatcher().onBackPressed();
        // Back on home, the KW config is fetched; it turns AMR off.
        waitFor(() -> !PrefManager.getInstance().isAmrEnabled());
    }

    @Test
    public void aCountryChangeTheServerRefusesKeepsTheCountry() throws Exception {
        open();
        // The server refuses the "expired" token, so the switch fails with the toast and the
        // stored country stays "bh".
        CountryPrefManager.Companion.getInstance().setAccessToken("expired");
        screen.requireView().findViewById(R.id.btn_change_country).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(((AlertDialog) ShadowDialog.getLatestDialog()).getListView()).performItemClick(1);
        waitFor(() -> "Something went wrong".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("bh", PrefManager.getCountry());
    }

    @Test
    public void userWithNoSavedAddressGoesOnToAddOne() throws Exception {
        // Signs in with a second number that has no registered addresses.
        signIn(StubServer.start(StubServer.DEFAULT_PORT), "33440000");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.tv_location_bar).performClick();
        // With no addresses, the bar goes straight to LocationFragment and the saved-address
        // screen is never added.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof LocationFragment);
        assertEquals(null, home.getSupportFragmentManager().findFragmentByTag("SavedAddressFragment"));
        home.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        // Back from the location screen returns to HomeFragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HomeFragment);
    }

    @Test
    public void withLocationOnTheAddressesAreLoggedWithTheUsersPosition() throws Exception {
        java.util.List<String> logged = new java.util.ArrayList<>();
        // Analytics is replaced by a recorder that stores each event as its name plus properties
        // copied into a TreeMap. The properties are thus sorted by key, which makes the string
        // comparison below stable.
        com.sydevan.me.App.analytics = new com.sydevan.me.AppAnalytics((android.app.Application) com.sydevan.me.App.getAppContext()) {
            @Override public void logEvent(String name, java.util.Map<String, ?> properties) { logged.add(name + " " + new java.util.TreeMap<>(properties)); }
        };
        android.app.Application app = (android.app.Application) com.sydevan.me.App.getAppContext();
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION);
        android.location.LocationManager locations = (android.location.LocationManager) app.getSystemService(android.content.Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(android.location.LocationManager.GPS_PROVIDER, true);
        android.location.Location here = new android.location.Location(android.location.LocationManager.GPS_PROVIDER);
        here.setLatitude(26.2);
        here.setLongitude(50.5);
        // The fix is stamped with the current time so it reads as recent.
        here.setTime(System.currentTimeMillis());
        shadowOf(locations).setLastKnownLocation(android.location.LocationManager.GPS_PROVIDER, here);
        open();
        // One listed address, for example, gives "Saved Addresses {Count=1, Location=26.2,50.5}".
        // The count comes from the screen's own list, and the position from the last known fix.
        waitFor(() -> logged.contains("Saved Addresses {Count=" + screen.getAddresses().size() + ", Location=26.2,50.5}"));
    }
}
