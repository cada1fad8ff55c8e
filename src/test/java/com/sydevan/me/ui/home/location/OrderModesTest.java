/*
 * Drives HomeActivity under Robolectric through the order-mode choices against the stub server.
 * chooseMode clicks home's mode buttons whose label matches the given name. chooseStore then taps
 * the first of two listed stores and checks that the store map got the mode number. It accepts the
 * confirmation dialog, waits for the saved address, clears the back stack and checks the bar reads
 * "Seef Mall". changeCountry switches the country through the location screen's dialog. The shared
 * home field is set by chooseStore or the country test, and changeCountry needs it built first.
 */
package com.sydevan.me.ui.home.location;

import static com.sydevan.me.ui.home.location.LocationFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.appcompat.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.TestWait;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.addlocation.CarhopFragment;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.stub.StubServer;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.common.core.shared.support.util.TableDetailBinding;
import app.common.core.shared.support.util.TableDetailDialog;

/** Each order mode chosen on home lists its stores; a tapped one is confirmed on the store map, kept and named on the bar. */
@RunWith(RobolectricTestRunner.class)
public class OrderModesTest {
    /**
     * Set by chooseStore or by the country test; the tests and changeCountry read it afterwards.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
    }

    /** Home's order mode of the given name (the config's sub type names) is chosen. */
    public static void chooseMode(HomeActivity home, String name) {
        // The mode buttons come from the config, so the config is awaited first and then the
        // buttons' appearance.
        TestWait.waitForConfig();
        LinearLayout modes = home.findViewById(R.id.ll_order_modes);
        waitFor(() -> modes.getChildCount() > 0);
        // Every child whose label equals the name is clicked, not only the first; each child is
        // cast to TextView. A name that matches nothing clicks nothing.
        for (int i = 0; i < modes.getChildCount(); i++) {
            if (((TextView) modes.getChildAt(i)).getText().toString().equals(name)) modes.getChildAt(i).performClick();
        }
        // The fragment change made by the click runs when the main looper is idled.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The mode chosen on home lists its stores; the first, tapped, is confirmed on the store map and named on home's bar. */
    private TableDetailDialog chooseStore(String mode, int orderMode) {
        // A fresh HomeActivity is built on each call and kept in home for the test.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        chooseMode(home, mode);
        android.view.View screen = home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container).requireView();
        // For Drive-thru (order mode 3), the stores sit in a RecyclerView inside the screen, while
        // for the other modes the screen's root view is itself the RecyclerView. Pickup's 1, for
        // example, casts the root.
        RecyclerView list = orderMode == 3 ? screen.findViewById(R.id.rv_drive_thru_stores) : (RecyclerView) screen;
        // The stub is expected to list two stores for each of these modes.
        waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        MapStoreSelectionFragment map = (MapStoreSelectionFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        // The store map receives the mode as "selectedOrderMode": 1 for Pickup, 2 for Carhop and 3
        // for Drive-thru, as the tests call it.
        assertEquals(orderMode, map.requireArguments().getInt("selectedOrderMode"));
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The store counts as kept once a saved address exists.
        waitFor(() -> PrefManager.getInstance().getSavedAddress() != null);
        shadowOf(Looper.getMainLooper()).idle();
        // Popping with a null name and POP_BACK_STACK_INCLUSIVE clears the whole back stack,
        // bringing home's bar back into view.
        home.getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Seef Mall", ((TextView) home.findViewById(R.id.tv_location_bar)).getText().toString());
        // Returns the car details dialog if one was shown, else null; Pickup and Drive-thru expect
        // null.
        return (TableDetailDialog) home.getSupportFragmentManager().findFragmentByTag("TableDetailDialog");
    }

    @Test
    public void pickupKeepsTheStore_deliveryCanBeChosenAgain() {
        assertEquals(null, chooseStore("Pickup", 1));
        // A store picked for Pickup is saved with delivery type 1.
        assertEquals(1, PrefManager.getInstance().getSavedAddress().getDeliveryType());
        // Choosing Delivery afterwards opens LocationFragment, so the kept store does not block
        // it.
        chooseMode(home, "Delivery");
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("LocationFragment") != null);
    }

    @Test
    public void driveThruKeepsTheStoreForDriveThru() {
        assertEquals(null, chooseStore("Drive-thru", 3));
        // Drive-thru is saved as delivery type 5, although its order mode is 3.
        assertEquals(5, PrefManager.getInstance().getSavedAddress().getDeliveryType());
    }

    /** The store is kept as carhop: the bar opens carhop again. */
    @Test
    public void carhopNeedsTheCarDetails() {
        TableDetailBinding dialog = chooseStore("Carhop", 2).binding;
        // Proceed stays disabled until car details are typed.
        assertFalse(dialog.btnProceed.isEnabled());
        // In English the car details may be 20 characters long.
        dialog.edtDetail.setText("Silver Altima 3390");
        dialog.btnProceed.performClick();
        // The typed details are stored under "carhop_details".
        assertEquals("Silver Altima 3390", PrefManager.getInstance().getPreferences().getString("carhop_details", null));
        home.findViewById(R.id.tv_location_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With a carhop store kept, the bar reopens CarhopFragment instead of another location
        // screen.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof CarhopFragment);
    }

    /** The location screen's change-country button picks the country (0 BH, 1 KW): it is kept and home shows anew with its config. */
    private void changeCountry(int country) {
        home.findViewById(R.id.tv_location_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocationFragment screen = (LocationFragment) home.getSupportFragmentManager().findFragmentByTag("LocationFragment");
        // The button is pressed only after the screen's map field is set.
        waitFor(() -> screen.map != null);
        screen.requireView().findViewById(R.id.btn_change_country).performClick();
        ListView countries = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        // The list index picks the country, so 0 gives BH and 1 gives KW.
        shadowOf(countries).performItemClick(country);
        shadowOf(Looper.getMainLooper()).idle();
        // The new country's config is awaited, then the looper is idled again so home redraws with
        // it.
        TestWait.waitForConfig();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** KW's config offers its one enabled mode (its Pickup is off) and the onboarding without AMR; BH's its five modes. */
    @Test
    public void countryIsChangedFromTheLocationScreen() {
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestWait.waitForConfig();
        changeCountry(1);
        assertEquals("KW", PrefManager.getCountry());
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof HomeFragment);
        LinearLayout modes = home.findViewById(R.id.ll_order_modes);
        // KW's config yields a single mode button.
        assertEquals(1, modes.getChildCount());
        assertEquals("Delivery", ((TextView) modes.getChildAt(0)).getText().toString());
        home.findViewById(R.id.tv_login_entry).performClick();
        // The login entry under KW starts OnBoardingActivity.
        assertEquals(OnBoardingActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        changeCountry(0);
        // Back on BH, all five modes return.
        assertEquals(5, ((LinearLayout) home.findViewById(R.id.ll_order_modes)).getChildCount());
        // One home: back leaves the app.
        home.getOnBackPressedDispatcher().onBackPressed();
        // Back finishing the activity shows no other home is left beneath it.
        assertTrue(home.isFinishing());
    }
}
