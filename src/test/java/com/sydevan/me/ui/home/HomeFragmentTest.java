package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.signIn;
import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.stub.StubServer;
import com.torlevex.api.db.DBManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.homeresponse.Product;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuCoordinator;

/** Home's jobs, from HomeActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class HomeFragmentTest {
    private StubServer server;
    private final PrefManager prefs = PrefManager.getInstance();
    private final DBManager db = AppContainer.getInstance().dataManager.getDBManager();

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(1000);
        // LiveData back to the main looper (another test may have set a direct executor).
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
    }

    /** Room refuses the main thread: the test's own reads and writes run on another. */
    private static <T> T onDb(Callable<T> call) {
        try {
            return Executors.newSingleThreadExecutor().submit(call).get();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static HomeFragment home(HomeActivity activity) {
        return (HomeFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    @Test
    public void newUserSeesThePersonalisedBannerAndCategories() throws Exception {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TextView banner = activity.findViewById(R.id.tv_hero_banner);
        LinearLayout categories = activity.findViewById(R.id.ll_categories);
        // A guest orders for pickup: the banners for all modes and pickup, in sequence.
        waitFor(() -> banner.getText().toString().equals("Family deals") && categories.getChildCount() == 3);
        assertEquals("Buckets", ((TextView) categories.getChildAt(0)).getText().toString());
        // The browser id was refused, obtained and kept by the app; home's view event counts under it.
        String browserId = CountryPrefManager.Companion.getInstance().getPersonalizationBrowserId();
        assertNotEquals("", browserId);
        assertEquals("HOME", server.events(browserId).get(0).get("page").getAsString());
        // A category opens the menu at it.
        categories.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(10, activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container).requireArguments().getInt("category_id"));
        // The menu's page answers here, not into the next case (its store's prices kept first).
        waitFor(() -> PrefManager.getInstance().getPriceConfig() != null);
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bestSellerOpensItsProduct() {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView bestSellers = activity.findViewById(R.id.rv_best_sellers);
        waitFor(() -> bestSellers.getAdapter().getItemCount() == 4 && bestSellers.getChildCount() > 0);
        View first = bestSellers.getChildAt(0);
        assertEquals("Chicken bucket", ((TextView) first.findViewById(R.id.tv_product_name)).getText().toString());
        first.performClick();
        assertEquals("brandapp://product?submenuId=10&productId=1", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    /** Only a guest is asked to log in to collect loyalty points. */
    @Test
    public void onlyAGuestIsAskedToLogInForLoyaltyPoints() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        View line = controller.get().findViewById(R.id.fcv_home_info);
        assertEquals(View.VISIBLE, line.getVisibility());
        signIn("33001122");
        controller.pause().resume(); // the login's screen closes over home
        assertEquals(View.GONE, line.getVisibility());
        // Home's calls answer here, not into the next case.
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A delivery address chosen, a Log out, another user's login: the bar shows what is kept now, nothing. */
    @Test
    public void theLocationBarShowsNoAddressOfTheUserWhoLoggedOut() throws Exception {
        signIn("33001123");
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = controller.get();
        activity.onAddressSelected(new Gson().fromJson("{\"address\":\"Riffa Views\"}", com.torlevex.api.db.entity.address.Address.class));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Riffa Views", ((TextView) activity.findViewById(R.id.tv_location_bar)).getText().toString());
        HomeNudgeLoginTest.logOut(activity);
        signIn("33001124");
        controller.pause().resume();
        assertEquals("Change location", ((TextView) activity.findViewById(R.id.tv_location_bar)).getText().toString());
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void priceChangeIsWarnedOnceWhileTheCartHoldsItemsPricedUnderTheOldConfig() throws Exception {
        signIn("33001122");
        prefs.setLoyaltyUser(true); // home offers a loyalty user no loyalty sheet
        onDb(() -> { db.getCartTableDao().dropTable(); return null; });
        // The user orders from Riffa (PC-B); the menu was last priced with PC-A.
        prefs.saveSavedAddress(new Gson().fromJson("{\"deliveryType\":1,\"store\":{\"storeId\":102}}", SavedAddress.class));
        prefs.savePriceConfig(new PriceConfigModel("PC-A", 7));
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        // An empty cart: nothing to warn of, and PC-B is now the menu's; items added since are priced under it.
        waitFor(() -> "PC-B".equals(prefs.getPriceConfig().getPriceConfig()));
        onDb(() -> { db.getCartTableDao().insert(new Gson().fromJson("{\"primaryId\":\"1\",\"productId\":1,\"quantity\":1}", CartTable.class)); return null; });
        waitFor(() -> home(controller.get()).cartCount == 1);
        controller.pause().resume();
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(ShadowDialog.getLatestDialog());

        // The cart priced under PC-A: a new home warns, once however often it shows again.
        prefs.savePriceConfig(new PriceConfigModel("PC-A", 7));
        ActivityController<HomeActivity> again = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity activity = again.get();
        waitFor(() -> home(activity).cartCount == 1);
        for (int i = 0; i < 2; i++) {
            server.awaitQuiet(300);
            shadowOf(Looper.getMainLooper()).idle();
            again.pause().resume();
        }
        waitFor(() -> "PC-B".equals(prefs.getPriceConfig().getPriceConfig()));
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.price_change_message), ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("brandapp://cart", shadowOf(activity).getNextStartedActivity().getDataString());
        // The cart is priced again at Riffa's prices.
        waitFor(() -> onDb(() -> db.getCartTableDao().getCarts()).get(0).getSellingPrice() == 4.9f);
    }

    @Test
    public void pickupLinkAddsItsProductOnceAtItsStoreWhichTheOrderIsFor() throws Exception {
        signIn("33001122");
        onDb(() -> { db.getCartTableDao().dropTable(); db.getProductTableDao().dropTable(); return null; });
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://addToCart?productId=3&storeId=102"))).setup().get();
        waitFor(() -> onDb(() -> db.getCartTableDao().getTotalQuantityProduct("3")) == 1);
        // Riffa is the order's pickup store (checkout's), as one confirmed on the pickup map.
        assertEquals("102", new MenuCoordinator(AppContainer.getInstance()).getStoreCode());
        assertEquals("STORE", app.common.core.shared.support.util.ServiceModeHelper.getServiceMode());
        // Two seconds later the cart opens with the product, at Riffa's price, though the link names no category.
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof CartFragment);
        assertEquals("Fries", onDb(() -> db.getCartTableDao().getCarts()).get(0).getName());
        assertEquals(0.7f, onDb(() -> db.getCartTableDao().getCarts()).get(0).getSellingPrice(), 0.0001f);
        // Back on the link's home, whose bar names the store: the link is not taken again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HomeFragment);
        assertEquals("Riffa", ((TextView) activity.findViewById(R.id.tv_location_bar)).getText().toString());
        assertEquals(1, (int) onDb(() -> db.getCartTableDao().getTotalQuantityProduct("3")));

        // A link without a store: one more of the product, the pickup store stays.
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://addToCart?productId=3"))).setup();
        waitFor(() -> onDb(() -> db.getCartTableDao().getTotalQuantityProduct("3")) == 2);
        assertEquals("102", new MenuCoordinator(AppContainer.getInstance()).getStoreCode());
        assertEquals(0.7f, onDb(() -> db.getCartTableDao().getCarts()).get(0).getSellingPrice(), 0.0001f);
    }

    /** The home under a pickup link to another store shows, back on it, the best sellers at the link's store's prices. */
    @Test
    public void theHomeUnderAPickupLinkToAnotherStoreShowsItsBestSellers() throws Exception {
        prefs.clearUserData(); // a guest, at the first store (Seef Mall)
        ActivityController<HomeActivity> under = Robolectric.buildActivity(HomeActivity.class).setup();
        waitFor(() -> price(under.get(), "Fries") == 0.6);
        under.pause().stop();
        HomeActivity link = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://addToCart?productId=3&storeId=102"))).setup().get();
        waitFor(() -> link.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof CartFragment);
        under.restart().start().resume();
        waitFor(() -> price(under.get(), "Fries") == 0.7);
    }

    /** The price of the named best seller that home shows. */
    private static double price(HomeActivity activity, String name) {
        List<Product> shown = home(activity).homeViewModel.bestSellers.getValue();
        return shown == null ? 0 : shown.stream().filter(product -> name.equals(product.getName())).findFirst().map(Product::getPrice).orElse(0d);
    }

    /** A pickup link to another store: the cart it opens holds the earlier lines at that store's prices. */
    @Test
    public void pickupLinkToAnotherStorePricesTheCartAtIt() throws Exception {
        signIn("33001122");
        // The meal was put in the cart at Riffa's price (PC-B, 2.4).
        prefs.saveSavedAddress(new Gson().fromJson("{\"deliveryType\":1,\"store\":{\"storeId\":102}}", SavedAddress.class));
        prefs.savePriceConfig(new PriceConfigModel("PC-B", 4));
        onDb(() -> {
            db.getCartTableDao().dropTable();
            db.getProductTableDao().dropTable();
            db.getCartTableDao().insert(new Gson().fromJson("{\"primaryId\":\"2\",\"productId\":2,\"quantity\":1,\"sellingPrice\":2.4,\"originalPrice\":2.4}", CartTable.class));
            return null;
        });
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://addToCart?productId=3&storeId=101"))).setup().get();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof CartFragment);
        // Seef Mall's prices (PC-A): the meal at 2.2.
        waitFor(() -> onDb(() -> db.getCartTableDao().getCartsByPrimaryId("2")).get(0).getSellingPrice() == 2.2f);
    }

    /** A price answer for a store no longer kept (the link's home also asks for the store kept before it) is dropped. */
    @Test
    public void priceAnswerForAStoreNoLongerKeptIsDropped() throws Exception {
        signIn("33001122");
        SavedAddress seef = new Gson().fromJson("{\"deliveryType\":1,\"store\":{\"storeId\":101}}", SavedAddress.class);
        prefs.saveSavedAddress(seef);
        prefs.savePriceConfig(new PriceConfigModel("PC-A", 7));
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class).setup().get();
        waitFor(() -> home(activity).cartItems != null);
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        // Riffa's prices are asked while Riffa is kept; Seef Mall is kept again before the answer comes, last.
        prefs.saveSavedAddress(new Gson().fromJson("{\"deliveryType\":1,\"store\":{\"storeId\":102}}", SavedAddress.class));
        home(activity).homeViewModel.checkPriceConfig();
        prefs.saveSavedAddress(seef);
        server.awaitQuiet(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("PC-A", prefs.getPriceConfig().getPriceConfig());
    }

    /** The cart priced again at another store keeps a quantity written meanwhile (the link's +1). */
    @Test
    public void repricingTheCartKeepsAQuantityWrittenMeanwhile() throws Exception {
        onDb(() -> {
            db.getCartTableDao().dropTable();
            db.getCartTableDao().insert(new Gson().fromJson("{\"primaryId\":\"3\",\"productId\":3,\"quantity\":1,\"sellingPrice\":0.7,\"originalPrice\":0.7}", CartTable.class));
            return null;
        });
        // The link's +1 is written in a transaction held open until the repricing has read the line (at 1) and waits to write.
        androidx.sqlite.db.SupportSQLiteDatabase sql = db.getOpenHelper().getWritableDatabase();
        sql.beginTransaction();
        sql.execSQL("UPDATE cart_table SET quantity = 2");
        new MenuCoordinator(AppContainer.getInstance()).priceCart("PC-A");
        waitFor(() -> Thread.getAllStackTraces().values().stream().map(java.util.Arrays::toString)
                .anyMatch(stack -> stack.contains("priceCart") && stack.contains("waitForConnection")));
        sql.setTransactionSuccessful();
        sql.endTransaction();
        waitFor(() -> onDb(() -> db.getCartTableDao().getCarts()).get(0).getSellingPrice() == 0.6f);
        assertEquals(2, onDb(() -> db.getCartTableDao().getCarts()).get(0).getQuantity());
    }
}
