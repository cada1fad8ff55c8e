/*
 * Exercises the location data jobs under Robolectric against the stub server: zone validation
 * through the repository, place search and selection through the presenter, and a device fix
 * through the location helper. Before each test, setUp starts the server and stores the "bh"
 * country. Each asynchronous answer is caught in an AtomicReference by its callback. waitFor then
 * polls that reference while idling the main looper, because the callbacks are posted there.
 */
package com.sydevan.me.ui.home.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.sydevan.gms.location.LocationUtils;
import com.sydevan.stub.StubServer;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.location.LocationValidator;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.LocationADPRepo;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import app.shared.core.common.support.util.PlacePresenter;

/** The location jobs' data side against the stub server: zone check, place search, the device's fix. */
@RunWith(RobolectricTestRunner.class)
public class LocationJobsTest {

    @Before
    public void setUp() throws Exception {
        // The server is started before any request a test makes, and awaitQuiet(300) is called
        // before the test goes on.
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        // Every expectation below is for the "bh" country, so it is saved before each test.
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
    }

    /**
     * Makes at most 500 rounds, each idling the main looper and sleeping 10 ms, so a condition
     * gets about 5 seconds of sleep plus looper work. The last check fails the test with "no
     * result" if the condition never held. An interrupt becomes an AssertionError instead of being
     * swallowed. The method is static so other tests can reuse it.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            // Under Robolectric's paused main looper, callbacks posted by the code under test run
            // only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("no result", condition.getAsBoolean());
    }

    /**
     * Sends one validateLocation request for the point with "LOCATION" and "DELIVERY". The
     * listener stores the whole Result, and the wait ends once that is non-null. The method
     * returns only the Result's data.
     */
    private static LocationValidator validate(double lat, double lng) {
        AtomicReference<Result<LocationValidator>> got = new AtomicReference<>();
        new LocationADPRepo(ADPDataManager.Instance.getAdpDataManagerInstance())
                .validateLocation(lat, lng, "LOCATION", "DELIVERY", (ResponseListener<LocationValidator>) got::set);
        waitFor(() -> got.get() != null);
        return got.get().getData();
    }

    @Test
    public void aPointInsideAStoresZoneGetsThatStore_outsideEveryZoneIsNotCovered() {
        // A point inside a store's zone is valid and carries that zone's store, here id 102.
        LocationValidator riffa = validate(26.128, 50.56);
        assertTrue(riffa.isValid());
        assertEquals(102, riffa.getStore().getStoreId());
        // The app's default map point lies east of every zone.
        LocationValidator outside = validate(26.26167, 50.61197);
        // Outside every zone, validation still answers, but as not valid and with the server's
        // message.
        assertFalse(outside.isValid());
        assertEquals("Sorry, we don't deliver here yet", outside.getMessage());
    }

    @Test
    public void aTypedTextGivesSuggestionsAndAPickedOneItsPlace() {
        // Both references stay null until their callback fires, and that is exactly what each wait
        // checks.
        AtomicReference<List<AutocompletePrediction>> predictions = new AtomicReference<>();
        AtomicReference<Place> picked = new AtomicReference<>();
        PlacePresenter presenter = new PlacePresenter(new PlacePresenter.Listener() {
            @Override public void onPredictions(List<AutocompletePrediction> list) { predictions.set(list); }
            @Override public void onPlacesSelected(Place place) { picked.set(place); }
        });
        // The stub is expected to answer "fort" with exactly one prediction.
        presenter.search("fort");
        waitFor(() -> predictions.get() != null);
        assertEquals(1, predictions.get().size());
        // Picking the only prediction leads to onPlacesSelected with the full place, whose address
        // and position are then checked.
        presenter.selectPlace(predictions.get().get(0));
        waitFor(() -> picked.get() != null);
        assertEquals("Karbabad, Seef", picked.get().getAddress());
        // The longitude is compared within 1e-9 because it is a double.
        assertEquals(50.5206, picked.get().getLatLng().longitude, 1e-9);
    }

    @Test
    public void locateMeHandsOnTheDevicesFix() {
        Context context = ApplicationProvider.getApplicationContext();
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // The GPS provider is enabled on the shadow manager so the request has a provider to
        // listen to.
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        AtomicReference<Location> fix = new AtomicReference<>();
        // The request is made before the fix is simulated, so its listener is registered when the
        // update arrives.
        LocationUtils.getInstance(context).requestLocation(fix::set);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.2336);
        here.setLongitude(50.5206);
        shadowOf(manager).simulateLocation(here);
        waitFor(() -> fix.get() != null);
        // The same latitude arriving in the callback shows the fix is handed on as given.
        assertEquals(26.2336, fix.get().getLatitude(), 1e-9);
    }
}
