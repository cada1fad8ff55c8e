/*
 * Checks the confirmation shown when a cart line at quantity one is lowered: confirming deletes
 * the line from the view and from the cart table, while dismissing keeps it. setUp empties the
 * cart and product tables, adds product 8 at quantity one through MenuCoordinator on a worker
 * thread, opens HomeActivity on the cart link and clicks that line's minus, so each test starts
 * with the dialog showing. Database reads go through onDb, and view waits go through waitFor,
 * which idles the main looper.
 */
package com.sydevan.me.ui.home.menu.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.kfc.bahrain.R;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.ui.home.HomeActivity;
import com.torlevex.api.db.DBManager;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.concurrent.Callable;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuCoordinator;

/** A cart line's stepper lowered from one: the remove dialog, confirmed or dismissed. */
@RunWith(RobolectricTestRunner.class)
public class CartStepperTest {
    private DBManager db;
    private LinearLayout rows;

    @Before
    public void setUp() throws Exception {
        db = AppContainer.getInstance().dataManager.getDBManager();
        MenuCoordinator menu = new MenuCoordinator(AppContainer.getInstance());
        onDb(() -> {
            db.getCartTableDao().dropTable();
            db.getProductTableDao().dropTable();
            // One line only, at quantity 1, so the minus click below has nothing lower to step to.
            menu.addProduct(new Gson().fromJson("{id:8,name:'Fries',typeId:'simple',originalPrice:1.0}", ProductDbDto.class), new QuantityChange(1, true));
            return null;
        });
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://cart"))).setup().get();
        rows = home.findViewById(R.id.ll_cart_items);
        // The line is rendered asynchronously; clicking before it exists would fail on a missing
        // child.
        waitFor(() -> rows.getChildCount() == 1);
        // At quantity 1 the minus asks to remove the line, which is the dialog both tests start
        // from.
        rows.getChildAt(0).findViewById(R.id.tv_cart_item_minus).performClick();
    }

    @Test
    public void loweringFromOneAsksAndRemovesTheLine() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Remove Fries from your cart?", ((TextView) dialog.findViewById(R.id.tv_cart_dialog_message)).getText().toString());
        dialog.findViewById(R.id.tv_cart_dialog_positive).performClick();
        // No rows remain in the view, and the table below must agree.
        waitFor(() -> rows.getChildCount() == 0);
        assertEquals(0, (int) onDb(() -> db.getCartTableDao().getCarts().size()));
    }

    @Test
    public void dismissingTheDialogKeepsTheLine() throws Exception {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The negative button closes the dialog without touching the cart.
        dialog.findViewById(R.id.tv_cart_dialog_negative).performClick();
        assertFalse(dialog.isShowing());
        // Idles the looper once so any work queued by the dismissal has run before the table is
        // read; the quantity must still be 1.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, (int) onDb(() -> db.getCartTableDao().getTotalQuantityProduct("8")));
    }

    private static <T> T onDb(Callable<T> call) throws Exception {
        // Runs the call on a new single-thread executor and blocks for its result, since Room
        // refuses the main thread.
        return Executors.newSingleThreadExecutor().submit(call).get();
    }

    static void waitFor(BooleanSupplier condition) {
        // At most 500 rounds of idling the main looper and sleeping 10 ms, then a final check that
        // fails with "not reached".
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("not reached", condition.getAsBoolean());
    }
}
