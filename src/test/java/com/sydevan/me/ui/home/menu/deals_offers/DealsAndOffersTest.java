/*
 * Opens the cart by deep link against the stub server and opens its deals list. It applies the
 * first deal, checking both the saved deal code and the row's button text. It then taps the second
 * deal and checks that the code changes only after the replacement dialog is confirmed. The local
 * waitFor polls by idling the main looper between checks.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.stub.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.function.BooleanSupplier;

/** The deals opened from the cart: a voucher applies, and a second one replaces it once confirmed. */
@RunWith(RobolectricTestRunner.class)
public class DealsAndOffersTest {
    @Test
    public void applyingADealThenConfirmingItsReplacement() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://cart"))).setup().get();
        home.findViewById(R.id.tv_cart_deals).performClick();
        waitFor(() -> home.findViewById(R.id.rv_deals) != null && ((RecyclerView) home.findViewById(R.id.rv_deals)).getAdapter() != null);
        RecyclerView deals = home.findViewById(R.id.rv_deals);
        // Runs main-looper tasks due within the next 100 ms before the list's children are read by
        // index.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));

        deals.getChildAt(0).findViewById(R.id.tv_deal_apply).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The first row's deal is applied at once, with no dialog in between.
        assertEquals("BIN10", PrefManager.getInstance().getDealCode());
        assertEquals("Applied", ((TextView) deals.getChildAt(0).findViewById(R.id.tv_deal_apply)).getText().toString());

        deals.getChildAt(1).findViewById(R.id.tv_deal_apply).performClick();
        AlertDialog replace = (AlertDialog) ShadowDialog.getLatestDialog();
        // Tapping the second row only opens the replacement dialog; the first code stays saved
        // until the positive button is pressed.
        assertEquals("BIN10", PrefManager.getInstance().getDealCode());
        replace.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("MEAL15", PrefManager.getInstance().getDealCode());
    }

    /**
     * Checks the condition before each round, so a condition that is already true returns without
     * idling. Otherwise it runs up to 500 rounds of a looper idle plus a 10 ms sleep, roughly 5 s
     * plus the idles, then fails with "not reached".
     */
    private static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("not reached", condition.getAsBoolean());
    }
}
