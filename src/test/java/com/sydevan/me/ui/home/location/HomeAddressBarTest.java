/*
 * Checks that a signed-in user who saves two delivery addresses through the location screen sees
 * each address's line on home's location bar, and that the saved address gets the store of its
 * zone. The user signs in through ProfileAdpRepo.addNumber while an ArchTaskExecutor delegate
 * treats every thread as main. The cart table is then emptied so saving does not stop at a
 * question. saveAddress chooses Delivery each time: the first save reaches the location screen
 * directly, while the second, with an address now saved, goes through the saved-address list and
 * its add-new button.
 */
package com.sydevan.me.ui.home.location;

import static com.sydevan.me.ui.home.location.LocationFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.gms.map.LatLng;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.location.addlocation.LocationAddressBottomSheet;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.stub.StubServer;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.AddNumberRequest;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Executors;

import app.common.core.shared.support.util.AppContainer;

/** Delivery chosen on home: a delivery address saved on the location screen is the order's, and shows on home's location bar. */
@RunWith(RobolectricTestRunner.class)
public class HomeAddressBarTest {

    @Test
    public void aUserSavesAddressesInTwoZonesAndSeesEachOnTheBar() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        // Signed in (guests keep no addresses); the repo sets its LiveData on the network thread here.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override public boolean isMainThread() { return true; }
        });
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001199"), otp);
        // A value in the LiveData means the sign-in answer has arrived.
        waitFor(() -> otp.getValue() != null);
        // The default is restored before the activity is built, so the UI runs with the normal
        // thread checks.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // Runs the Room drop on a worker thread and blocks on get() until it has finished.
        Executors.newSingleThreadExecutor().submit(() -> AppContainer.getInstance().getDatabase().getCartTableDao().dropTable()).get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // 26.128, 50.56 lies in the zone of store 102.
        saveAddress(home, new LatLng(26.128, 50.56), false);
        assertEquals(102, PrefManager.getInstance().getSavedAddress().getAddress().getStoreId());
        // 26.2361, 50.5331 lies in the zone of store 101; the bar and the saved address move to
        // it.
        saveAddress(home, new LatLng(26.2361, 50.5331), true);
        assertEquals(101, PrefManager.getInstance().getSavedAddress().getAddress().getStoreId());
    }

    /** Delivery chosen on home (past the saved addresses, if any); the point's address saved on the location screen shows on the bar. */
    private static void saveAddress(HomeActivity home, LatLng point, boolean addNew) {
        OrderModesTest.chooseMode(home, "Delivery");
        if (addNew) {
            // The saved-address list must have bound a row before the add-new button is pressed.
            waitFor(() -> home.findViewById(R.id.rv_saved_addresses) != null && ((RecyclerView) home.findViewById(R.id.rv_saved_addresses)).getChildCount() > 0);
            home.findViewById(R.id.btn_add_new_address).performClick();
        }
        // The screen is found by tag, since both paths add it under "LocationFragment".
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("LocationFragment") != null);
        LocationFragment screen = (LocationFragment) home.getSupportFragmentManager().findFragmentByTag("LocationFragment");
        // The default point's answer first (a later one would clear the new point's address line).
        waitFor(() -> screen.map != null && text(screen.requireView().findViewById(R.id.tv_marker_title)).equals("Sorry, we don't deliver here yet"));
        // Moving the map to the point at zoom 19 makes the screen validate that point.
        screen.map.moveCamera(point, 19);
        // Both conditions are needed: the zone check and the reverse-geocoded address line come
        // back separately.
        waitFor(() -> screen.isLocationValid && !text(screen.requireView().findViewById(R.id.tv_location)).isEmpty());
        // The address line is captured before saving, because the bar is expected to show exactly
        // this text.
        String line = text(screen.requireView().findViewById(R.id.tv_location));
        screen.requireView().findViewById(R.id.btn_confirm_location).performClick();
        // Idled so the details sheet that the confirm button opens has its view.
        shadowOf(Looper.getMainLooper()).idle();
        LocationAddressBottomSheet sheet = screen.addressBottomSheet;
        ((EditText) sheet.requireView().findViewById(R.id.et_building)).setText("Tower 9");
        sheet.requireView().findViewById(R.id.btn_save_address).performClick();
        // The screen's view is gone once the host has closed it after the save.
        waitFor(() -> screen.getView() == null && home.findViewById(R.id.tv_location_bar) != null);
        assertEquals(line, text(home.findViewById(R.id.tv_location_bar)));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
