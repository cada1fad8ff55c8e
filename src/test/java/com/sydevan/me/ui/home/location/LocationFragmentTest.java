/*
 * Exercises LocationFragment opened from HomeActivity's location bar against the stub server, with
 * the country set to "bh". The tests cover zone validation of map points, placeholder colours,
 * search suggestions, locate-me with and without a prior permission denial, saving and editing
 * addresses in Room, and the question about emptying the cart. setUp builds a fresh home for each
 * test. openFromLocationBar returns the screen once its map and chosen point exist, and
 * saveDetails confirms the point and saves the details sheet. The zone points are 26.128, 50.56
 * for store 102 and 26.2361, 50.5331 for store 101. waitFor is shared with other tests in the
 * package.
 */
package com.sydevan.me.ui.home.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.MutableLiveData;
import androidx.test.core.app.ApplicationProvider;

import com.kfc.bahrain.R;
import com.sydevan.gms.map.LatLng;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.location.addlocation.LocationAddressBottomSheet;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.sydevan.stub.StubServer;
import com.torlevex.api.db.entity.address.Address;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.AddNumberRequest;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.AppContainer;

/** The delivery-location jobs from HomeActivity's location bar, against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class LocationFragmentTest {
    /**
     * Rebuilt in setUp for each test; permission requests, dialogs and deep links are checked
     * against this instance.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        // Built after the country is saved, so the screen it opens belongs to Bahrain.
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
    }

    /**
     * Polls at most 1000 times, each round advancing the main looper by 50 ms and then sleeping 10
     * ms of real time, so work on network or Room threads can finish. That gives up to 50 s of
     * looper time and about 10 s of sleep. An interrupt is turned into a failure.
     */
    static void waitFor(BooleanSupplier condition) {
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        assertTrue("not reached", condition.getAsBoolean());
    }

    /** The location bar opens the location screen; its map is ready and shows the default point. */
    private LocationFragment openFromLocationBar() {
        // Runs the work queued during setup before the bar is clicked.
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_location_bar).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A signed-in user without saved addresses goes on from them to the location screen.
        waitFor(() -> home.getSupportFragmentManager().findFragmentByTag("LocationFragment") != null);
        LocationFragment screen = (LocationFragment) home.getSupportFragmentManager().findFragmentByTag("LocationFragment");
        // The map and the chosen point both have to be present, because the tests move the camera
        // and read selectedLatLng.
        waitFor(() -> screen.map != null && screen.selectedLatLng != null);
        return screen;
    }

    private static String text(LocationFragment screen, int id) {
        return ((TextView) screen.requireView().findViewById(id)).getText().toString();
    }

    @Test
    public void aPointOnTheMapIsValidated_outsideEveryZoneIsNotCovered_insideGetsItsStore() {
        LocationFragment screen = openFromLocationBar();
        // The default point lies outside every delivery zone.
        waitFor(() -> text(screen, R.id.tv_marker_title).equals("Sorry, we don't deliver here yet"));
        // The refusal's explanatory text shows while the point is not covered.
        assertTrue(screen.requireView().findViewById(R.id.tv_description).isShown());
        // The flag (whose image the stub doesn't serve) and the controls below the map keep their size.
        assertTrue(screen.requireView().findViewById(R.id.iv_flag).getHeight() > 0);
        assertTrue(screen.requireView().findViewById(R.id.iv_drop_down).getHeight() > 0);
        // Moves the map into the zone of store 102; the screen validates again.
        screen.map.moveCamera(new LatLng(26.128, 50.56), 19);
        waitFor(() -> screen.isLocationValid);
        // The validator keeps the store of the zone that covers the point.
        assertEquals(102, screen.locationValidator.getStore().getStoreId());
        // Covered: neither the refusal nor the search's "No results found" shows.
        assertFalse(screen.requireView().findViewById(R.id.tv_description).isShown());
        assertFalse(screen.requireView().findViewById(R.id.tv_no_result_popup_title).isShown());
    }

    /** The colour a placeholder shows: its image's or, where Glide cleared that (the flag), its background's. */
    private static int shownColour(LocationFragment screen, int id) {
        // Covers the ids of ImageView controls only.
        ImageView view = screen.requireView().findViewById(id);
        // Falls back to the background when no image drawable is set.
        Drawable shown = view.getDrawable() != null ? view.getDrawable() : view.getBackground();
        // getCurrent() resolves a container drawable to the layer in effect. The cast fails if the
        // placeholder is not a GradientDrawable, which makes the test fail as well.
        return ((GradientDrawable) shown.getCurrent()).getColor().getDefaultColor();
    }

    @Test
    public void neighbouringControlsPlaceholdersHaveColoursOfTheirOwn() {
        LocationFragment screen = openFromLocationBar();
        // Back, flag, cross and locate-me stand in one column, the marker above the drop-down.
        Set<Integer> column = new HashSet<>();
        // Back, flag, cross and locate-me; their colours go into a set.
        for (int id : new int[] {R.id.iv_back, R.id.iv_flag, R.id.iv_cross, R.id.iv_fetch_location}) {
            column.add(shownColour(screen, id));
        }
        // A size of 4 means no two colours are equal; a repeated colour would collapse in the set
        // and leave 3.
        assertEquals(4, column.size());
        assertNotEquals(shownColour(screen, R.id.iv_marker), shownColour(screen, R.id.iv_drop_down));
    }

    @Test
    public void aSearchedAddressIsPickedFromTheSuggestions() {
        LocationFragment screen = openFromLocationBar();
        AutoCompleteTextView search = screen.requireView().findViewById(R.id.et_search_address);
        // For "fort" the stub's search gives exactly one suggestion.
        search.setText("fort");
        waitFor(() -> search.getAdapter() != null && search.getAdapter().getCount() == 1);
        // The suggestion's row is built with a fresh FrameLayout parent and clicked, the way the
        // dropdown would click it.
        search.getAdapter().getView(0, null, new FrameLayout(home)).performClick();
        waitFor(() -> screen.isLocationValid);
        // The picked suggestion's address fills the line, and its point lies in the zone of store
        // 101.
        assertEquals("Bahrain Fort, Karbabad, Seef", text(screen, R.id.tv_location));
        assertEquals(101, screen.locationValidator.getStore().getStoreId());
    }

    @Test
    public void locateMeMovesTheMapToTheDevicesFix() {
        LocationFragment screen = openFromLocationBar();
        Application app = ApplicationProvider.getApplicationContext();
        // Granted after the screen opened but before the tap, so locate-me goes straight to the
        // GPS provider without asking.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        screen.requireView().findViewById(R.id.iv_fetch_location).performClick();
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.2361);
        here.setLongitude(50.5331);
        // The simulated fix is what moves the map; the tap alone only starts listening.
        shadowOf(manager).simulateLocation(here);
        // The latitude must equal the fix exactly, so the map went to the device's fix and nowhere
        // else.
        waitFor(() -> screen.selectedLatLng.latitude == 26.2361 && screen.isLocationValid);
        assertEquals(101, screen.locationValidator.getStore().getStoreId());
    }

    @Test
    public void proceedAfterADenialAsksAgainAndAllowMovesTheMap() {
        LocationFragment screen = openFromLocationBar();
        Application app = ApplicationProvider.getApplicationContext();
        LocationManager manager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // With a rationale due, a denial makes the screen explain itself in an alert.
        shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.ACCESS_FINE_LOCATION, true);
        screen.requireView().findViewById(R.id.iv_fetch_location).performClick();
        ShadowActivity.PermissionsRequest denied = shadowOf(home).getLastRequestedPermission();
        // First answer: fine location denied.
        answer(denied, PackageManager.PERMISSION_DENIED);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowActivity.PermissionsRequest again = shadowOf(home).getLastRequestedPermission();
        // assertNotSame proves proceed started a new request rather than leaving the old one as
        // the latest.
        assertNotSame(denied, again);
        // The shadow grant keeps later permission checks consistent with the granted answer below.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        answer(again, PackageManager.PERMISSION_GRANTED);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.2361);
        here.setLongitude(50.5331);
        shadowOf(manager).simulateLocation(here);
        // Only the move is checked; the zone of this point is checked in
        // locateMeMovesTheMapToTheDevicesFix.
        waitFor(() -> screen.selectedLatLng.latitude == 26.2361);
    }

    /** The system's answer to a permission question, the fine location as given and the coarse one denied. */
    private void answer(ShadowActivity.PermissionsRequest asked, int fine) {
        // Delivers the answer as a result under the "@android:requestPermissions:" key, with the
        // names and results extras that permission results travel in.
        shadowOf(home).internalCallDispatchActivityResult("@android:requestPermissions:", asked.requestCode, Activity.RESULT_OK,
                new Intent().putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", asked.requestedPermissions)
                        .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", new int[] {fine, PackageManager.PERMISSION_DENIED}));
    }

    private static List<Address> savedAddresses() throws Exception {
        // Room is read on a worker thread, and get() blocks until the list is back; the argument 1
        // is passed as given.
        return Executors.newSingleThreadExecutor().submit(() ->
                AppContainer.getInstance().getDatabase().getAddressDao().getAddresses(1)).get();
    }

    /** The kept delivery address in the building, or null. */
    private static Address saved(String building) {
        try {
            // The first kept address whose building name matches, so each test picks a building
            // name of its own.
            for (Address a : savedAddresses()) if (building.equals(a.getBuildingName())) return a;
            return null;
        } catch (Exception e) {
            // Checked exceptions become AssertionError, so saved() can be used inside waitFor's
            // BooleanSupplier.
            throw new AssertionError(e);
        }
    }

    /** Fills the details sheet of the chosen point and saves it. */
    private void saveDetails(LocationFragment screen, String building) {
        screen.requireView().findViewById(R.id.btn_confirm_location).performClick();
        // Idled so the details sheet opened by the confirm button exists before it is filled in.
        shadowOf(Looper.getMainLooper()).idle();
        LocationAddressBottomSheet sheet = screen.addressBottomSheet;
        ((EditText) sheet.requireView().findViewById(R.id.et_building)).setText(building);
        sheet.requireView().findViewById(R.id.btn_save_address).performClick();
    }

    @Test
    public void aNewDeliveryAddressIsSavedAndASavedOneEdited() throws Exception {
        // Sign-in answers on OkHttp's thread into a LiveData: let it take the value there.
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(new androidx.arch.core.executor.TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { runnable.run(); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            @Override public boolean isMainThread() { return true; }
        });
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001122"), otp);
        waitFor(() -> otp.getValue() != null);
        // Restored before the screen opens, so the UI runs with the default executor.
        androidx.arch.core.executor.ArchTaskExecutor.getInstance().setDelegate(null);
        // An empty cart: the save asks nothing first.
        Executors.newSingleThreadExecutor().submit(() -> AppContainer.getInstance().getDatabase().getCartTableDao().dropTable()).get();
        LocationFragment screen = openFromLocationBar();
        // The default point's answer first (a later one would clear the new point's address line).
        waitFor(() -> text(screen, R.id.tv_marker_title).equals("Sorry, we don't deliver here yet"));
        screen.map.moveCamera(new LatLng(26.128, 50.56), 19);
        waitFor(() -> screen.isLocationValid && !text(screen, R.id.tv_location).isEmpty());
        saveDetails(screen, "Tower 7");
        // Saved: the host closes the screen, and the address is kept in Room.
        waitFor(() -> screen.getView() == null && saved("Tower 7") != null);
        Address saved = saved("Tower 7");

        // The saved address opens in edit mode (as the saved-address list hands it over).
        Bundle args = new Bundle();
        // Edit mode takes the saved address and the editable flag as arguments.
        args.putParcelable("selected_address", saved);
        args.putBoolean("is_editable", true);
        LocationFragment edit = new LocationFragment();
        edit.setArguments(args);
        // commitNow attaches the fragment at once, so its view and map start right away.
        home.getSupportFragmentManager().beginTransaction().replace(R.id.fl_full_menu_container, edit, "LocationFragment")
                .commitNow();
        // The editor validates the saved point before it can be saved.
        waitFor(() -> edit.isLocationValid);
        saveDetails(edit, "Tower 8");
        waitFor(() -> saved("Tower 8") != null);
        // The same id proves the edit updated the kept row rather than adding a second one.
        assertEquals(saved.getId(), saved("Tower 8").getId());
    }

    /** A cart dropped for a new address takes its products' cart counts with it: a QR scan then puts one in the cart. */
    @Test
    public void aQrScanAfterTheCartDroppedForANewAddressAddsOne() throws Exception {
        askToDropTheCartFor("33001177", "Tower 9");
        // The question says what Proceed does.
        assertTrue(((TextView) org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(android.R.id.message))
                .getText().toString().contains("your cart will be emptied"));
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Proceed empties the cart and then saves the address.
        waitFor(() -> saved("Tower 9") != null);
        // A new HomeActivity opened by an addToCart deep link for product 3 at store 102, as a QR
        // scan would open it.
        Robolectric.buildActivity(HomeActivity.class, new android.content.Intent(android.content.Intent.ACTION_VIEW,
                android.net.Uri.parse("brandapp://addToCart?productId=3&storeId=102"))).setup();
        // The total quantity of product 3 in the cart, read through onDb.
        java.util.concurrent.Callable<Integer> quantity = () -> AppContainer.getInstance().getDatabase().getCartTableDao().getTotalQuantityProduct("3");
        waitFor(() -> com.sydevan.me.TestWait.onDb(quantity) > 0);
        // Exactly 1: the two fries put in before the cart was emptied left no count behind.
        assertEquals(1, (int) com.sydevan.me.TestWait.onDb(quantity));
    }

    /** Leaving the screen while the cart is emptied for the new address: the cart is emptied, the save dropped, nothing fails. */
    @Test
    public void leavingWhileTheCartIsEmptiedDropsTheSave() throws Exception {
        LocationFragment screen = askToDropTheCartFor("33001188", "Tower 10");
        // A thread-safe list, since uncaught exceptions may come from any thread.
        List<Throwable> failures = new java.util.concurrent.CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
        // Catches uncaught failures from any thread while the screen goes away mid-save.
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> failures.add(e));
        // The database's threads wait until the screen is gone.
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        // Eight tasks, each blocked on the latch, are queued on Room's query executor, so database
        // work behind them waits until the screen has been removed.
        for (int i = 0; i < 8; i++) {
            AppContainer.getInstance().getDatabase().getQueryExecutor().execute(() -> {
                try { hold.await(); } catch (InterruptedException e) { throw new AssertionError(e); }
            });
        }
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog())
                .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        // Leaves the screen while the cart emptying is still held back.
        home.getSupportFragmentManager().popBackStack();
        waitFor(() -> !screen.isAdded());
        // Releases the held tasks, so the emptying finishes with the screen already gone.
        hold.countDown();
        // The cart is emptied even though the screen is gone.
        waitFor(() -> com.sydevan.me.TestWait.onDb(() -> AppContainer.getInstance().getDatabase().getCartTableDao().getCarts().isEmpty()));
        // An extra 500 ms of looper time lets any late callback of the dropped save run and fail,
        // if it is going to.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Restored before the assertion, so later tests report their own uncaught exceptions as
        // usual.
        Thread.setDefaultUncaughtExceptionHandler(before);
        assertEquals(java.util.Collections.emptyList(), failures);
    }

    /** A signed-in user with fries in the cart saves a new address: the app asks first whether to empty the cart. */
    private LocationFragment askToDropTheCartFor(String phone, String building) throws Exception {
        com.sydevan.me.TestWait.signIn(phone);
        com.sydevan.me.TestWait.onDb(() -> {
            // The cart is emptied first, so it holds only what this test adds.
            AppContainer.getInstance().getDatabase().getCartTableDao().dropTable();
            // Fries, product 3, added with a quantity of 2 through the app's own MenuCoordinator.
            new app.common.core.shared.support.util.MenuCoordinator(AppContainer.getInstance()).addProduct(new com.google.gson.Gson().fromJson(
                    "{id:3,name:'Fries',typeId:'simple',originalPrice:0.6}", com.torlevex.api.db.entity.menu.ProductDbDto.class),
                    new com.sydevan.me.data.model.QuantityChange(2, true));
            return null;
        });
        LocationFragment screen = openFromLocationBar();
        waitFor(() -> text(screen, R.id.tv_marker_title).equals("Sorry, we don't deliver here yet"));
        screen.map.moveCamera(new LatLng(26.128, 50.56), 19);
        // Both the zone check and the address line must be back before saving, so the saved
        // address has its line.
        waitFor(() -> screen.isLocationValid && !text(screen, R.id.tv_location).isEmpty());
        saveDetails(screen, building);
        // A non-empty cart makes the save stop at this question; callers answer it.
        waitFor(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog);
        return screen;
    }
}
