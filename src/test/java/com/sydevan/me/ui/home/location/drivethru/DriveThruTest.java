/*
 * Starts the stub server, stores the "bh" country, builds home and picks Drive-thru through
 * OrderModesTest.chooseMode. It then checks that typing in the search field narrows the listed
 * stores by name.
 */
package com.sydevan.me.ui.home.location.drivethru;

import static com.sydevan.me.TestWait.waitFor;
import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.stub.StubServer;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Drive-thru chosen on home lists the stores; the text typed searches them by name. */
@RunWith(RobolectricTestRunner.class)
public class DriveThruTest {

    @Test
    public void userSearchesTheDriveThruStoresByName() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        com.sydevan.me.ui.home.location.OrderModesTest.chooseMode(home, "Drive-thru");
        DriveThruFragment screen = (DriveThruFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        RecyclerView stores = screen.requireView().findViewById(R.id.rv_drive_thru_stores);
        // Both stores are listed before any text is typed.
        waitFor(() -> stores.getChildCount() == 2);
        ((EditText) screen.requireView().findViewById(R.id.et_drive_thru_search)).setText("riff");
        // Setting the text alone narrows the list to one row; no search button is pressed.
        waitFor(() -> stores.getChildCount() == 1);
        assertEquals("riff", screen.getDriveThruInput());
        // Each row is a TextView showing the store's name.
        assertEquals("Riffa", ((TextView) stores.getChildAt(0)).getText().toString());
    }
}
