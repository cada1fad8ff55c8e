/*
 * Checks dine-in store selection from home against a StubServer whose handle is kept, so tests can
 * fetch OTPs from it and make it refuse a store. dineInStores chooses dine-in and waits for the
 * two stub stores: row 0 is store 101 and row 1 is Riffa, store 102. signIn logs in through the
 * API client with a real OTP round trip, then stores the access token and user that registering a
 * store requires. The tests cover a signed-in pick, a pick made from checkout that reprices the
 * cart, a guest's failure, and refusals with codes 411 and 409 read through answerDialog.
 */
package com.sydevan.me.ui.home.location;

import static com.sydevan.me.TestWait.onDb;
import static com.sydevan.me.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.solmeno.domain.model.request.LoginRequest;
import com.solmeno.domain.model.response.LoginResponse;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.stub.StubServer;
import com.torlevex.api.listener.ApiClient;
import com.torlevex.api.model.SavedAddress;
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

import app.common.core.shared.support.util.TableDetailBinding;
import app.common.core.shared.support.util.TableDetailDialog;
import retrofit2.Response;

/** In dine-in mode home's location bar lists the stores near the user; a tapped one becomes the user's dine-in store. */
@RunWith(RobolectricTestRunner.class)
public class DineInTest {
    /**
     * Kept so signIn can read the OTP the server issued and tests can set refusals with
     * refuseDineIn.
     */
    private StubServer server;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // The country must be set before HomeActivity is built; every test here builds it
        // afterwards.
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
    }

    /** The dine-in screen (chosen on home) with its stores listed. */
    private RecyclerView dineInStores(HomeActivity home) {
        OrderModesTest.chooseMode(home, "Dine-in");
        RecyclerView list = (RecyclerView) ((DineInFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fl_full_menu_container)).requireView();
        // Two rows means the stub's store list has arrived and been bound.
        waitFor(() -> list.getChildCount() == 2);
        return list;
    }

    /** The store is registered as the user's address and kept for dine-in; the table number may stay empty. */
    @Test
    public void aStoreIsRegisteredKeptAndATableNumberAskedFor() throws Exception {
        signIn();
        // A table code from an earlier visit, set so the test can show that picking a store resets
        // it to "".
        PrefManager.getInstance().setDineInTableCode("7");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = dineInStores(home);
        assertEquals("Riffa", ((TextView) list.getChildAt(1)).getText().toString());
        list.getChildAt(1).performClick();
        // The table-number dialog opens only after the store registration has answered, so the
        // saved address can be read right after this.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("TableDetailDialog") != null);
        SavedAddress saved = PrefManager.getInstance().getSavedAddress();
        // A dine-in pick is kept as a saved address of delivery type 4, pointing at the tapped
        // store (102, Riffa).
        assertEquals(4, saved.getDeliveryType());
        assertEquals(102, saved.getStore().getStoreId());
        assertTrue(saved.getStore().getId().startsWith("A"));
        // The table code of an earlier visit is dropped; an empty table number is accepted.
        assertEquals("", PrefManager.getInstance().getPreferences().getString("dine_in_table_code", null));
        // The dialog's binding field is read directly to reach its views.
        TableDetailBinding dialog = ((TableDetailDialog) home.getSupportFragmentManager().findFragmentByTag("TableDetailDialog")).binding;
        // Proceed is enabled while the table field is still empty.
        assertTrue(dialog.btnProceed.isEnabled());
        dialog.edtDetail.setText("12");
        dialog.btnProceed.performClick();
        // Proceed stores the typed table number under the same "dine_in_table_code" key that was
        // cleared above.
        assertEquals("12", PrefManager.getInstance().getPreferences().getString("dine_in_table_code", null));
        // Home's location bar now names the dine-in store.
        assertEquals("Riffa", ((TextView) home.findViewById(R.id.tv_location_bar)).getText().toString());
    }

    /** Dine-in chosen from checkout, home not passed: the cart is priced at once at the store's prices. */
    @Test
    public void aStoreChosenFromCheckoutPricesTheCartAtOnce() throws Exception {
        signIn();
        // The meal was put in the cart at Seef Mall's price (PC-A, 2.2).
        PrefManager.getInstance().savePriceConfig(new com.torlevex.api.model.dpod.PriceConfigModel("PC-A", 7));
        // The Room cart DAO from the app's container, shared with the app code under test.
        com.torlevex.api.db.dao.CartTableDao cart = app.common.core.shared.support.util.AppContainer.get().dataManager.getDBManager().getCartTableDao();
        // The cart row is built from JSON with Gson and inserted through onDb, like the other
        // database calls in these tests.
        onDb(() -> { cart.insert(new com.google.gson.Gson().fromJson("{\"primaryId\":\"2\",\"productId\":2,\"quantity\":1,\"sellingPrice\":2.2}",
                com.torlevex.api.db.entity.cart.CartTable.class)); return null; });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Checkout is opened first, so the dine-in pick returns there and not to home.
        home.openCheckout();
        home.openDineIn(true, false, true);
        shadowOf(Looper.getMainLooper()).idle();
        // The list is not cast to DineInFragment here; its root view serves as the list either
        // way.
        RecyclerView list = (RecyclerView) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container).requireView();
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        // The return to CheckOutFragment marks the end of the store selection.
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof com.sydevan.me.ui.home.menu.checkout.CheckOutFragment);
        // Riffa's prices (PC-B): the meal at 2.4.
        waitFor(() -> onDb(() -> cart.getCartsByPrimaryId("2")).get(0).getSellingPrice() == 2.4f);
    }

    /** A guest has no session to register the store with: the failure is shown and nothing is kept. */
    @Test
    public void aGuestIsShownTheFailure() {
        // There is no signIn, so no access token exists when the store is registered.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        dineInStores(home).getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // A failed registration stores no address and leaves the dine-in screen in place.
        assertEquals(null, PrefManager.getInstance().getSavedAddress());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof DineInFragment);
    }

    private void signIn() throws Exception {
        ApiClient api = ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient();
        // A synchronous login for +973 / 33445577 whose answer carries the OTP id that verifyOtp
        // needs.
        String otpId = api.amrLogin(new LoginRequest("+973", "33445577", null, null, null)).execute().body().getData().getOtpId();
        // The stub is asked for the OTP it issued to the full number, the country code followed by
        // the local number, "+97333445577".
        Response<BaseResponse<LoginResponse>> verified = api.verifyOtp(new VerifyOtpRequest(otpId, server.otpFor("+97333445577"))).execute();
        // The session token comes back in the "accessToken" response header and is stored where
        // the API client reads it.
        CountryPrefManager.Companion.getInstance().setAccessToken(verified.headers().get("accessToken"));
        PrefManager.getInstance().saveUser(verified.body().getData().getUser());
    }

    /** The shown dialog's message, after its OK is pressed. */
    private static String answerDialog() {
        // Waits until the alert is both created and showing, so a dismissed earlier alert is not
        // taken for it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message is read before the click, since the button dismisses the dialog.
        String message = ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling lets the button's follow-up, such as closing the screen, run before the caller's
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return message;
    }

    /** 411 (the table is refused): the server's message, and the scanned table is dropped; 409 (the store is refused): the screen closes. */
    @Test
    public void aRefusedTableOrStoreShowsTheServersMessage() throws Exception {
        signIn();
        PrefManager.getInstance().setDineInTableCode("7");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView list = dineInStores(home);
        DineInFragment dineIn = (DineInFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        // Pretends a table QR was scanned, so the test can see the 411 answer clear this flag.
        dineIn.isTableScanned = true;
        // Store 102 (row 1) will answer 411 with this message.
        server.refuseDineIn(102, 411, "This table is not taking orders");
        list.getChildAt(1).performClick();
        assertEquals("This table is not taking orders", answerDialog());
        assertEquals(false, dineIn.isTableScanned);
        assertEquals("", PrefManager.getInstance().getPreferences().getString("dine_in_table_code", null));
        // After a 411 refusal the same DineInFragment instance stays on screen, so the list can be
        // reused below.
        assertEquals(dineIn, home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container));

        // Store 101 (row 0) will answer 409.
        server.refuseDineIn(101, 409, "Dine-in is closed at this store");
        list.getChildAt(0).performClick();
        assertEquals("Dine-in is closed at this store", answerDialog());
        // After a 409 refusal the dine-in screen is gone.
        assertTrue(!(home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof DineInFragment));
        // Neither refusal stored an address.
        assertEquals(null, PrefManager.getInstance().getSavedAddress());
    }
}
