/*
 * Checks pickup store selection on the map screen hosted by HomeActivity, against the stub
 * server's two stores. setUp resets the AppContainer singleton, sets country bh and builds home;
 * openMap then shows a new MapStoreSelectionFragment and waits for both store rows. Tests search
 * the list, confirm a store through its alert so the address, menu config and cart prices are
 * saved, or search for nothing to raise the oops popup and read the analytics it logs. tearDown
 * destroys the activity and restarts the server.
 */
package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.onDb;
import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;

import com.google.gson.Gson;
import com.kfc.bahrain.R;
import com.sydevan.me.App;
import com.sydevan.me.AppAnalytics;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment;
import com.sydevan.stub.StubServer;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.preference.CountryPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.OopsPopupDialog;

/** The store map (pickup) in HomeActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MapStoreSelectionTest {
    private MapStoreSelectionFragment screen;
    private ActivityController<HomeActivity> controller;
    private LinearLayout stores;

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        // The default task executor is restored in case an earlier test left a delegate that
        // treats every thread as main.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // App starts anew for each test; the app's shared objects are taken anew with it.
        java.lang.reflect.Field container = AppContainer.class.getDeclaredField("instance");
        container.setAccessible(true);
        container.set(null, null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        openMap();
    }

    private void openMap() {
        // A new fragment each time, so a test that pops the map can open it again with fresh
        // state.
        screen = new MapStoreSelectionFragment();
        controller.get().showScreen(screen, null);
        // Draining the looper lets the fragment transaction commit, so requireView works; waiting
        // for two rows means both stub stores have loaded.
        shadowOf(Looper.getMainLooper()).idle();
        stores = screen.requireView().findViewById(R.id.llStores);
        waitFor(() -> stores.getChildCount() == 2);
    }

    /** The screen closes and home's background calls land before the next test. */
    @After
    public void tearDown() throws Exception {
        // The activity is destroyed before the server restarts, so its background calls finish or
        // stop before the next test.
        controller.pause().stop().destroy();
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
    }

    /**
     * Setting the text triggers the screen's search; tests then wait for the row count to change.
     */
    private void search(String text) {
        ((EditText) screen.requireView().findViewById(R.id.edtSearchStore)).setText(text);
    }

    @Test
    public void searchNarrowsTheStores_aConfirmedStoreIsSavedWithItsMenuConfig() {
        // "rif" matches only Riffa, leaving one row.
        search("rif");
        waitFor(() -> stores.getChildCount() == 1);
        assertEquals("Riffa", ((TextView) stores.getChildAt(0).findViewById(R.id.txtStoreName)).getText().toString());
        stores.getChildAt(0).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming saves the store as the address; store 102 and its menu config MC-102, stored
        // as JSON under menu_config, come from the server's answer.
        waitFor(() -> PrefManager.getInstance().getSavedAddress() != null);
        assertEquals(102, PrefManager.getInstance().getSavedAddress().getStore().getStoreId());
        MenuConfigModel config = new Gson().fromJson(PrefManager.getInstance().getPreferences()
                .getString("menu_config", null), MenuConfigModel.class);
        assertEquals("MC-102", config.getMenuConfigId());
    }

    /** A store confirmed on the map, home not passed: the cart is priced at once at its prices; home, shown again, warns of them. */
    @Test
    public void aConfirmedStorePricesTheCartAtOnce() {
        // The meal was put in the cart at Seef Mall's price (PC-A, 2.2) before home was left for the map.
        screen.getParentFragmentManager().popBackStack();
        // The price config and a cart row for product 2 at 2.2 are set up while home is showing,
        // as if the meal had been added there.
        PrefManager.getInstance().savePriceConfig(new com.torlevex.api.model.dpod.PriceConfigModel("PC-A", 7));
        com.torlevex.api.db.dao.CartTableDao cart = AppContainer.get().dataManager.getDBManager().getCartTableDao();
        // onDb runs the insert off the main thread where the DAO can be called; the row is built
        // from JSON with primaryId 2 and quantity 1.
        onDb(() -> { cart.insert(new Gson().fromJson("{\"primaryId\":\"2\",\"productId\":2,\"quantity\":1,\"sellingPrice\":2.2}",
                com.torlevex.api.db.entity.cart.CartTable.class)); return null; });
        openMap();
        stores.getChildAt(1).performClick(); // Riffa, the farther
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Riffa's prices (PC-B): the meal at 2.4.
        waitFor(() -> onDb(() -> cart.getCartsByPrimaryId("2")).get(0).getSellingPrice() == 2.4f);
        // Popping the map returns to home, which on being shown again raises the price-change
        // alert; the wait accepts any shown dialog whose message is that string.
        screen.getParentFragmentManager().popBackStack();
        String warning = screen.getString(R.string.price_change_message);
        waitFor(() -> ShadowDialog.getShownDialogs().stream().anyMatch(dialog -> dialog.findViewById(android.R.id.message) != null
                && warning.equals(((TextView) dialog.findViewById(android.R.id.message)).getText().toString())));
    }

    @Test
    public void noStoreFoundShowsOops_aDismissOutsideTheButtonsIsReportedAsOutsideClick() {
        // Events are kept by name, so only the last one logged under each name is checked.
        Map<String, Bundle> events = new HashMap<>();
        App.analytics = new AppAnalytics(RuntimeEnvironment.getApplication()) {
            @Override
            public void logEvent(Bundle params, String name) {
                events.put(name, params);
            }
        };
        search("zzz");
        // The popup is a dialog fragment added to the screen's child fragment manager under the
        // tag oops once the search finds no store.
        waitFor(() -> screen.getChildFragmentManager().findFragmentByTag("oops") != null);
        OopsPopupDialog oops = (OopsPopupDialog) screen.getChildFragmentManager().findFragmentByTag("oops");
        shadowOf(Looper.getMainLooper()).idle();
        // cancel() closes the dialog as a tap outside would, without any button, and the popup
        // reports it with outside click as the selected action.
        oops.requireDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        Bundle event = events.get("oops_popup_click");
        assertEquals("outside click", event.getString("selected_cta"));
        assertEquals("Oops! No store found", event.getString("pop_up_title"));
        assertEquals("OopsPopupDialog", event.getString("screen_name"));
    }
}
