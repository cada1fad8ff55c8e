package com.sydevan.me.ui.home.location;

import static com.sydevan.me.TestWait.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.TestWait;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment;
import com.sydevan.stub.StubServer;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Pickup chosen on home opens the pickup screen: the stores near the user, while the config offers pickup. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryPickupTest {
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
    }

    /** Pickup chosen on home in the country, whose config says whether pickup from a store is on. */
    private void openPickup(String country) {
        PrefManager.saveCountry(country);
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        OrderModesTest.chooseMode(home, "Pickup");
    }

    @Test
    public void pickupListsTheNearbyStoresAndOpensOneOnTheMap() {
        openPickup("BH");
        RecyclerView list = (RecyclerView) ((DeliveryPickupFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fl_full_menu_container)).requireView();
        waitFor(() -> list.getChildCount() == 2);
        assertEquals("Seef Mall", ((TextView) list.getChildAt(0)).getText().toString());
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapStoreSelectionFragment map = (MapStoreSelectionFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        assertEquals(1, map.requireArguments().getInt("selectedOrderMode"));
    }

    /** Pickup kept as the mode, then a country whose PICKUP config has its STORE sub type off: home's bar opens pickup,
     *  which says so in an alert, whose button closes the screen. */
    @Test
    public void pickupSwitchedOffIsToldAndTheScreenCloses() {
        openPickup("BH");
        PrefManager.setSelectedCountry("KW");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestWait.waitForConfig();
        home.findViewById(R.id.tv_location_bar).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog alert = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Pick up is not available at the moment.", ((TextView) alert.findViewById(android.R.id.message)).getText().toString());
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HomeFragment);
    }
}
