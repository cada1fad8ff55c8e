/*
 * Seeds the Room cart through MenuCoordinator on a worker thread, opens HomeActivity on the cart
 * deep link, and checks the rendered lines, totals, remove dialog and coupon row under
 * Robolectric. setUp empties the cart and product tables before adding two lines, so every test
 * starts from the same cart, and it keeps the row container and subtotal view that the tests read.
 * Because the cart fills asynchronously, most checks first drive the main looper through waitFor,
 * and the tests' own database reads go through onDb, off the main thread.
 */
package com.sydevan.me.ui.home.menu.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kfc.bahrain.R;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.home.HomeActivity;
import com.torlevex.api.db.DBManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuCoordinator;

/** The cart opened by brandapp://cart, on the Room cart that the menu's coordinator fills. */
@RunWith(RobolectricTestRunner.class)
public class CartFragmentTest {
    private DBManager db;
    /**
     * Parent of the cart's line views; tests address lines by child index, with index 0 holding
     * product 7 and index 1 product 8 as seeded.
     */
    private LinearLayout rows;
    private TextView subtotal;

    @Before
    public void setUp() throws Exception {
        // The currency saved here is the suffix every formatted amount below is checked with, as
        // in "5.000 BHD".
        CountryPrefManager.Companion.getInstance().saveString("Currency", "BHD");
        db = AppContainer.getInstance().dataManager.getDBManager();
        MenuCoordinator menu = new MenuCoordinator(AppContainer.getInstance());
        // The block must finish before the activity is built, so the cart never renders ahead of
        // its lines.
        onDb(() -> {
            // Both tables are dropped so rows left by another test cannot add to the counts or
            // totals.
            db.getCartTableDao().dropTable();
            db.getProductTableDao().dropTable();
            // Zinger 2.000 (was 2.500) x2, Fries 1.000 x1, as the menu adds them.
            menu.addProduct(product("{id:7,name:'Zinger',typeId:'simple',originalPrice:2.5,specialPrice:2.0}"), new QuantityChange(2, true));
            // Expected figures follow from these two lines: 2 x 2.000 + 1 x 1.000 = 5.000
            // subtotal, and (2.500 - 2.000) x 2 = 1.000 saved.
            menu.addProduct(product("{id:8,name:'Fries',typeId:'simple',originalPrice:1.0}"), new QuantityChange(1, true));
            return null;
        });
        // setup() takes the activity through create, start and resume, so the view intent is
        // handled before the views are looked up.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://cart"))).setup().get();
        rows = home.findViewById(R.id.ll_cart_items);
        subtotal = home.findViewById(R.id.tv_cart_subtotal);
    }

    @Test
    public void cartLinkShowsTheLinesAndTotals() {
        // Rows and subtotal are polled together because they may be filled on separate passes of
        // the looper.
        waitFor(() -> rows.getChildCount() == 2 && subtotal.getText().toString().equals("Subtotal: 5.000 BHD"));
        assertEquals("Zinger", text(0, R.id.tv_cart_item_name));
        assertEquals("2", text(0, R.id.tv_cart_item_quantity));
        // The line price is quantity times the special price, 2 x 2.000, not the original 2.500.
        assertEquals("4.000 BHD", text(0, R.id.tv_cart_item_price));
        // The savings view sits outside the row container, so it is found from the root view.
        assertEquals("You save 1.000 BHD", ((TextView) rows.getRootView().findViewById(R.id.tv_cart_savings)).getText().toString());
    }

    @Test
    public void raiseLowerAndRemoveThroughTheDialogChangeTheTableAndTotals() throws Exception {
        waitFor(() -> rows.getChildCount() == 2);
        // Raising product 8 from 1 to 2 adds 1.000: 4.000 + 2.000 = 6.000.
        rows.getChildAt(1).findViewById(R.id.tv_cart_item_plus).performClick();
        waitFor(() -> subtotal.getText().toString().equals("Subtotal: 6.000 BHD") && "2".equals(text(1, R.id.tv_cart_item_quantity)));
        // The table, not only the view, must hold the new quantity.
        assertEquals(2, (int) onDb(() -> db.getCartTableDao().getTotalQuantityProduct("8")));

        // Lowering product 7 from 2 to 1 takes off 2.000: 2.000 + 2.000 = 4.000.
        rows.getChildAt(0).findViewById(R.id.tv_cart_item_minus).performClick();
        waitFor(() -> subtotal.getText().toString().equals("Subtotal: 4.000 BHD") && "1".equals(text(0, R.id.tv_cart_item_quantity)));

        // The remove button opens a confirmation dialog, whose message and positive button are
        // read from its decor view.
        rows.getChildAt(0).findViewById(R.id.tv_cart_item_remove).performClick();
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("Remove Zinger from your cart?", ((TextView) dialog.findViewById(R.id.tv_cart_dialog_message)).getText().toString());
        dialog.findViewById(R.id.tv_cart_dialog_positive).performClick();
        // Only product 8 remains, at quantity 2, hence 2.000.
        waitFor(() -> rows.getChildCount() == 1 && subtotal.getText().toString().equals("Subtotal: 2.000 BHD"));
        List<CartTable> left = onDb(() -> db.getCartTableDao().getCarts());
        assertEquals(1, left.size());
        assertEquals("Fries", left.get(0).getName());
        // Removing the line also drops product 7's stored product row, so the lookup returns null.
        assertEquals(null, onDb(() -> db.getProductTableDao().getProductByPrimaryId("7")));
    }

    // the coupon row applies the deal picked in Deals and offers; a best seller offered opens its page
    @Test
    public void applyingACouponNeedsADealPickedInDealsAndOffers() throws Exception {
        // Starts the stub server on its default port before any activity below is built.
        com.sydevan.stub.StubServer.start(com.sydevan.stub.StubServer.DEFAULT_PORT).awaitQuiet(300);
        // With an empty saved deal code, applying gives the toast checked below.
        com.sydevan.me.data.preference.PrefManager.getInstance().saveDealCode("");
        androidx.recyclerview.widget.RecyclerView actions = openCart().findViewById(R.id.rv_cart_actions);
        waitFor(() -> actions.getChildCount() > 0);
        actions.getChildAt(0).findViewById(R.id.tv_apply_coupon).performClick();
        assertEquals("No coupon code exists. Pick one in Deals and offers", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());

        // A fresh activity is opened after saving the code, and its coupon row shows that code
        // with its description.
        com.sydevan.me.data.preference.PrefManager.getInstance().saveDealCode("MEAL15");
        HomeActivity home = openCart();
        androidx.recyclerview.widget.RecyclerView again = home.findViewById(R.id.rv_cart_actions);
        // More than one child means the coupon row at index 0 plus at least one best seller after
        // it.
        waitFor(() -> again.getChildCount() > 1 && "MEAL15 · 15% off any meal".equals(
                ((TextView) again.getChildAt(0).findViewById(R.id.tv_coupon_name)).getText().toString()));
        again.getChildAt(0).findViewById(R.id.tv_apply_coupon).performClick();
        assertEquals("Coupon MEAL15 applied", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The first best seller offered opens its product page.
        assertEquals("Chicken bucket", ((TextView) again.getChildAt(1).findViewById(R.id.tv_cart_item_name)).getText().toString());
        again.getChildAt(1).performClick();
        // The click starts a new activity; Robolectric records that intent, whose data carries the
        // product's submenu and product ids.
        assertEquals("brandapp://product?submenuId=10&productId=1", shadowOf(home).getNextStartedActivity().getDataString());
    }

    /**
     * Builds and resumes a separate HomeActivity on the cart link each time it is called.
     */
    private static HomeActivity openCart() {
        return Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://cart"))).setup().get();
    }

    private String text(int row, int id) {
        return ((TextView) rows.getChildAt(row).findViewById(id)).getText().toString();
    }

    private static ProductDbDto product(String json) {
        // Gson parses the test JSON leniently, so unquoted keys and single-quoted strings are
        // accepted.
        return new Gson().fromJson(json, ProductDbDto.class);
    }

    /** Room refuses the main thread: the test's own reads and writes run on another. */
    private static <T> T onDb(Callable<T> call) throws Exception {
        // Each call uses a new single-thread executor and blocks on get(), so the result, or the
        // failure wrapped in ExecutionException, reaches the test thread.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of idling the looper and sleeping 10 ms, leaving as soon as the
        // condition holds.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // Checked once more after the loop, so a condition that never held fails with "not
        // reached".
        assertTrue("not reached", condition.getAsBoolean());
    }
}
