package com.sydevan.me.ui.home.location;

import static com.sydevan.me.ui.home.location.LocationFragmentTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.MutableLiveData;

import com.kfc.bahrain.R;
import com.sydevan.gms.map.LatLng;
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

/** A delivery address saved on the location screen shows on home's location bar (FragmentChangeObserver, default type). */
@RunWith(RobolectricTestRunner.class)
public class HomeAddressBarTest {

    @Test
    public void homeShowsTheAddressJustSaved() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001122"), otp);
        waitFor(() -> otp.getValue() != null);
        ArchTaskExecutor.getInstance().setDelegate(null);
        Executors.newSingleThreadExecutor().submit(() -> AppContainer.getInstance().getDatabase().getCartTableDao().dropTable()).get();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_location_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A signed-in user without saved addresses goes on from them to the location screen.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("LocationFragment") != null);
        LocationFragment screen = (LocationFragment) home.getSupportFragmentManager().findFragmentByTag("LocationFragment");
        waitFor(() -> screen.map != null && text(screen.requireView().findViewById(R.id.tv_marker_title)).equals("Sorry, we don't deliver here yet"));
        screen.map.moveCamera(new LatLng(26.128, 50.56), 19);
        waitFor(() -> screen.isLocationValid && !text(screen.requireView().findViewById(R.id.tv_location)).isEmpty());
        String line = text(screen.requireView().findViewById(R.id.tv_location));
        screen.requireView().findViewById(R.id.btn_confirm_location).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        LocationAddressBottomSheet sheet = screen.addressBottomSheet;
        ((EditText) sheet.requireView().findViewById(R.id.et_building)).setText("Tower 9");
        sheet.requireView().findViewById(R.id.btn_save_address).performClick();
        waitFor(() -> screen.getView() == null && home.findViewById(R.id.tv_location_bar) != null);
        assertEquals(line, text(home.findViewById(R.id.tv_location_bar)));
    }

    private static String text(TextView view) {
        return view.getText().toString();
    }
}
