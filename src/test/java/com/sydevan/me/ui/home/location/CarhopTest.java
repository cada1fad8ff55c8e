/*
 * Chooses Carhop on home through OrderModesTest.chooseMode with the country set to "bh" and checks
 * the CarhopFragment's store list. The list fills with the stub's two stores, the loading dialog
 * is dismissed, and tapping the second store opens MapStoreSelectionFragment with
 * selectedOrderMode 2. It uses LocationFragmentTest.waitFor, which sleeps in real time between
 * looper steps, so the network answer on its own thread can arrive.
 */
package com.sydevan.me.ui.home.location;

import static com.sydevan.me.ui.home.location.LocationFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ProgressDialog;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.sydevan.stub.StubServer;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Carhop chosen on home lists the stores near the user (FragmentChangeObserver 1); one opens on the store map. */
@RunWith(RobolectricTestRunner.class)
public class CarhopTest {

    @Test
    public void carhopListsTheNearbyStoresAndOpensOneOnTheMap() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OrderModesTest.chooseMode(home, "Carhop");
        // Read right after chooseMode: the cast fails at once if Carhop did not put its own screen
        // in the container.
        CarhopFragment carhop = (CarhopFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        // The fragment's root view is the RecyclerView itself.
        RecyclerView list = (RecyclerView) carhop.requireView();
        waitFor(() -> list.getChildCount() == 2);
        // The stores are in: the "Loading..." that covered the list is gone.
        assertTrue(ShadowDialog.getLatestDialog() instanceof ProgressDialog);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("Seef Mall", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapStoreSelectionFragment map = (MapStoreSelectionFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        // Carhop hands 2 to the store map as selectedOrderMode; DeliveryPickupTest expects 1 for
        // pickup from the same kind of list.
        assertEquals(2, map.requireArguments().getInt("selectedOrderMode"));
    }
}
