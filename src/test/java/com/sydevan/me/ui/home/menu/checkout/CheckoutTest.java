/*
 * Exercises checkout end to end under Robolectric against the stub server, opening HomeActivity on
 * the checkout or cart link and reading views, dialogs and CheckOutFragment's view model. setUp
 * resets the task executor, country and currency, signs in, refills the cart with two of product 2
 * off the main thread, and saves a delivery address at store 101 and a verified user, so tests
 * override only what they need. Helpers wait for the payment methods, open the payment sheet,
 * confirm the order and read the outcome dialog, and fetch the order history. Pickup tests call
 * pickup() first for a pickup address and a device location; zone tests go through moveToRiffa,
 * which registers a second zone's address, picks it at checkout and accepts dropping the cart.
 */
package com.sydevan.me.ui.home.menu.checkout;

import com.torlevex.api.model.address.requestmodel.RegisterAddressRequest;
import com.torlevex.api.network.ApiManager;
import static com.sydevan.me.TestWait.signIn;
import static com.sydevan.me.TestWait.waitFor;
import static com.sydevan.me.TestWait.waitForConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.Gson;
import com.kfc.bahrain.R;
import com.sydevan.gms.map.GoogleMapView;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.orderstatus.OrderStatusFragment;
import com.sydevan.me.riderTracking.ui.RiderTrackingScreen;
import com.sydevan.me.ui.home.menu.checkout.checkoutbottomsheet.BottomSheetNonDeliveryCheckoutJourney;
import com.sydevan.stub.StubServer;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.PlaceOrderResponse;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.OrderAdpRepo;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.Executors;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuCoordinator;

/** Checkout's jobs, from HomeActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class CheckoutTest {
    /**
     * Store 101 as lenient JSON, used in setUp's delivery address and in pickup(); its latitude
     * 26.2361 is what the map test looks for.
     */
    private static final String STORE = "{storeId:101,nameEn:'Seef Mall',addressSubType:'STORE',location:{latitude:26.2361,longitude:50.5331}}";
    private final PrefManager prefs = PrefManager.getInstance();

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        // Null puts back the default arch executor, so a delegate set elsewhere in the run does
        // not carry into these tests.
        ArchTaskExecutor.getInstance().setDelegate(null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        CountryPrefManager.Companion.getInstance().saveString("Currency", "BHD");
        // Clears the stored user before signing in again as a known number.
        prefs.clearUserData();
        signIn("33001122");
        MenuCoordinator menu = new MenuCoordinator(AppContainer.getInstance());
        // Room rejects main-thread queries; the seeding runs on a worker and get() blocks until
        // product 2 is in the cart at quantity 2.
        Executors.newSingleThreadExecutor().submit(() -> {
            AppContainer.getInstance().getDatabase().getCartTableDao().dropTable();
            AppContainer.getInstance().getDatabase().getProductTableDao().dropTable();
            menu.addProduct(new Gson().fromJson("{id:2,name:'Zinger meal',typeId:'simple',originalPrice:2.5}", ProductDbDto.class), new QuantityChange(2, true));
            return null;
        }).get();
        // Delivering from store 101 unless a test says pickup; the number is verified unless a test says not.
        prefs.saveSavedAddress(new Gson().fromJson("{deliveryType:2,address:{storeId:101,latitude:26.24,longitude:50.55},store:" + STORE + "}", SavedAddress.class));
        prefs.saveUser(new Gson().fromJson("{phnVerified:1}", UserModel.class));
    }

    /** HomeActivity on brandapp://checkout, once the payment methods have come. */
    private static <T extends HomeActivity> CheckOutFragment checkout(Class<T> activity) {
        // Generic over the activity class so a subclass such as RecordingHome can stand in for
        // HomeActivity.
        return checkout(Robolectric.buildActivity(activity, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://checkout"))).setup().get());
    }

    /** Checkout shown on home, once the payment methods have come. */
    private static CheckOutFragment checkout(HomeActivity home) {
        waitFor(() -> home.findViewById(R.id.tv_payment_method) != null && home.findViewById(R.id.tv_payment_method).isEnabled());
        // Read only after the wait, so the full-menu container is expected to hold checkout by
        // then.
        return (CheckOutFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    /** Opens the payment methods' sheet: its list. */
    private static RecyclerView paymentSheet(CheckOutFragment checkout) {
        checkout.requireView().findViewById(R.id.tv_payment_method).performClick();
        // The click opens the sheet as the latest dialog; its three option rows must be bound
        // before callers index into them.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rv_payment_options);
        waitFor(() -> list.getChildCount() == 3);
        return list;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /** Places the order at the confirming dialog; the outcome dialog's message. */
    private static String confirm(CheckOutFragment checkout) {
        Dialog question = ShadowDialog.getLatestDialog();
        ((AlertDialog) question).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != question);
        // The outcome text sits in the platform message view, read from the dialog's decor view.
        return text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message);
    }

    private static List<OrderHistoryList> history() {
        // A one-slot array lets the observer lambda store its result, since a captured local must
        // be effectively final.
        Result<List<OrderHistoryList>>[] got = new Result[1];
        // observeForever needs no lifecycle owner; the first non-null result is what the method
        // returns the data of.
        new OrderAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).fetchUserLatestOrdersList().observeForever(r -> got[0] = r);
        waitFor(() -> got[0] != null);
        return got[0].getData();
    }

    @Test
    public void theCartsCheckoutButtonOpensCheckout() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://cart"))).setup().get();
        // The cart's checkout button swaps CheckOutFragment into the full-menu container; with
        // setUp's saved address the order type reads DELIVERY.
        home.findViewById(R.id.btn_checkout).performClick();
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof CheckOutFragment);
        waitFor(() -> home.findViewById(R.id.tv_payment_method).isEnabled());
        assertEquals("DELIVERY", text(home.findViewById(R.id.fl_full_menu_container), R.id.tv_checkout_order_type));
    }

    @Test
    public void deepLink10OpensCheckout() {
        CheckOutFragment checkout = checkout(HomeActivity.class);
        // Checkout reached from the link leaves linkType 10 on the activity's intent; the 0
        // default would mean the extra is missing.
        assertEquals(10, checkout.requireActivity().getIntent().getIntExtra("linkType", 0));
    }

    @Test
    public void checkoutShowsTheCartAsTheServerValidatedIt() {
        // Worked total: 2 x 2.200 = 4.400, plus 10% of it (0.440), gives 4.840.
        CheckOutFragment checkout = checkout(HomeActivity.class);
        // 2 x 2.200 (store 101's price, not the cart line's 2.5), and 10% VAT.
        waitFor(() -> "Total: 4.840 BHD".equals(text(checkout.requireView(), R.id.tv_checkout_total)));
    }

    @Test
    public void anEmptyCartIsRefusedAtCheckout() throws Exception {
        // Dropping the cart before checkout opens leaves nothing to total: the error shows and the
        // total stays empty.
        Executors.newSingleThreadExecutor().submit(() -> AppContainer.getInstance().getDatabase().getCartTableDao().dropTable()).get();
        CheckOutFragment checkout = checkout(HomeActivity.class);
        waitFor(() -> "The cart is empty".equals(text(checkout.requireView(), R.id.tv_checkout_error)));
        assertEquals("", text(checkout.requireView(), R.id.tv_checkout_total));
    }

    @Test
    public void cashOrCardOnDeliveryIsChosenOnTheMethod() {
        CheckOutFragment checkout = checkout(HomeActivity.class);
        RecyclerView list = paymentSheet(checkout);
        // Cash on delivery is the default: chosen, with its modes, cash first.
        View cod = list.getChildAt(0);
        assertEquals("COD", text(checkout.requireView(), R.id.tv_payment_method));
        assertEquals(View.VISIBLE, cod.findViewById(R.id.cl_payment_mode_container).getVisibility());
        assertEquals("Cash", text(cod, R.id.tv_pay_mode_selected));
        // Clicking the card mode changes the shown mode and the view model's flags: mode 1 gets
        // default 1 and mode 0 gets 0.
        cod.findViewById(R.id.cons_credit).performClick();
        assertEquals("Card", text(cod, R.id.tv_pay_mode_selected));
        assertEquals(1, checkout.checkoutViewModel.selectedMethod.getPaymentModes().get(1).getDefaultPayment());
        assertEquals(0, checkout.checkoutViewModel.selectedMethod.getPaymentModes().get(0).getDefaultPayment());
    }

    /** Records the host's navigation calls. */
    public static class RecordingHome extends HomeActivity {
        /**
         * Payment type passed to openNumberVerification, null until it is called.
         */
        String verification;

        @Override
        public void openNumberVerification(String paymentType) {
            // Records instead of navigating, so the test can read which method asked for
            // verification.
            verification = paymentType;
        }
    }

    @Test
    public void theVerifiedOnlyMethodSendsAnUnverifiedNumberToVerification() {
        // phnVerified 0 marks the number unverified for this test only; setUp saved 1.
        prefs.saveUser(new Gson().fromJson("{phnVerified:0}", UserModel.class));
        CheckOutFragment checkout = checkout(RecordingHome.class);
        // The latest dialog before the payment sheet opens, compared with the latest one after
        // verify is clicked.
        Dialog sheet = ShadowDialog.getLatestDialog();
        View cod = paymentSheet(checkout).getChildAt(0);
        assertEquals(View.VISIBLE, cod.findViewById(R.id.tv_verify).getVisibility());
        cod.findViewById(R.id.tv_verify).performClick();
        // Verification is requested with the method's type, COD here.
        waitFor(() -> "COD".equals(((RecordingHome) checkout.requireActivity()).verification));
        assertTrue(!ShadowDialog.getLatestDialog().isShowing() || ShadowDialog.getLatestDialog() != sheet);
    }

    @Test
    public void noPaymentMethodChosenIsAskedFor() {
        // The default method needs a verified number, so nothing is chosen.
        prefs.saveUser(new Gson().fromJson("{phnVerified:0}", UserModel.class));
        CheckOutFragment checkout = checkout(HomeActivity.class);
        paymentSheet(checkout);
        // Dismissing the sheet without picking leaves no method chosen.
        ShadowDialog.getLatestDialog().dismiss();
        checkout.requireView().findViewById(R.id.btn_place_order).performClick();
        assertEquals("Please choose a payment method", text(checkout.requireView(), R.id.tv_checkout_error));
    }

    @Test
    public void aBinPromotionPreselectsItsCardWhichTheGatewayLeavesUnpaid() {
        // With this deal code, checkout shows Card as the method and the sheet's second row shows
        // its check mark.
        prefs.saveDealCode("BIN10");
        CheckOutFragment checkout = checkout(HomeActivity.class);
        RecyclerView list = paymentSheet(checkout);
        assertEquals("Card", text(checkout.requireView(), R.id.tv_payment_method));
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.lottie_checkbox).getVisibility());
        ShadowDialog.getLatestDialog().dismiss();
        checkout.requireView().findViewById(R.id.btn_place_order).performClick();
        // The stub gateway does not pay the card order, so the outcome says placed but not paid.
        assertTrue(confirm(checkout).matches("Order \\d+ placed, but it is not paid"));
    }

    @Test
    public void placingAnOrderPutsItInTheOrderHistoryAndLeavesForItsStatus() {
        CheckOutFragment checkout = checkout(HomeActivity.class);
        HomeActivity home = (HomeActivity) checkout.requireActivity();
        paymentSheet(checkout);
        ShadowDialog.getLatestDialog().dismiss();
        checkout.requireView().findViewById(R.id.btn_place_order).performClick();
        String placed = confirm(checkout);
        assertTrue(placed, placed.matches("Order \\d+ placed"));
        // The outcome reads "Order <id> placed", so the second space-separated word is the id, as
        // in "Order 123 placed" giving "123".
        String orderId = placed.split(" ")[1];
        // The id must be among the user's latest orders fetched from the server.
        assertTrue(history().stream().anyMatch(o -> o.getOrderId().equals(orderId)));
        // Checkout gives way to the order's status, and the cart is empty.
        waitFor(() -> !prefs.hasCartItems() && orderStatus(home) != null && text(orderStatus(home), R.id.tv_order_number).equals("#" + orderId));
        // Its tracking routes the rider to the kept delivery address, which the order carried.
        home.openTracking(orderId, "ORD-" + orderId);
        waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container) instanceof RiderTrackingScreen
                && !((RiderTrackingScreen) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)).routePoints.isEmpty());
        // Route point 1's latitude is 26.24, the delivery address saved in setUp, within 1e-5.
        assertEquals(26.24, ((RiderTrackingScreen) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container)).routePoints.get(1).latitude, 1e-5);
    }

    /** The order's status screen, once shown. */
    private static View orderStatus(HomeActivity home) {
        androidx.fragment.app.Fragment screen = home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        // The status fragment's view only while that fragment fills the container, otherwise null,
        // so waits can poll it.
        return screen instanceof OrderStatusFragment ? screen.getView() : null;
    }

    /** Pickup from store 101 (12 min prep), with the device 5 km from it. */
    private BottomSheetNonDeliveryCheckoutJourney pickupPopup(CheckOutFragment checkout) {
        // Waits for the app config, which the popup's prep texts come from, before placing the
        // order.
        waitForConfig(); // its prep texts
        paymentSheet(checkout);
        ShadowDialog.getLatestDialog().dismiss();
        checkout.requireView().findViewById(R.id.btn_place_order).performClick();
        // For pickup, place order opens the non-delivery bottom sheet; the wait needs it created
        // and its view inflated.
        waitFor(() -> checkout.nonDeliveryBottomSheet != null && checkout.nonDeliveryBottomSheet.getView() != null);
        return checkout.nonDeliveryBottomSheet;
    }

    private void pickup() {
        // A SavedAddress with type 1 and store 101 replaces setUp's delivery address.
        prefs.saveSavedAddress(new SavedAddress(1, new Gson().fromJson(STORE, Store.class)));
        Application app = ApplicationProvider.getApplicationContext();
        // Location permission is granted and GPS enabled so a last known location can be read.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        LocationManager locations = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locations).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(26.20);
        here.setLongitude(50.50);
        here.setTime(System.currentTimeMillis());
        // The device sits at 26.20, 50.50, set as the GPS provider's last known location and
        // stamped with the current time.
        shadowOf(locations).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Test
    public void aPickupOrderShowsPrepTimeAndRouteAndProceedsNow() {
        pickup();
        CheckOutFragment checkout = checkout(HomeActivity.class);
        BottomSheetNonDeliveryCheckoutJourney popup = pickupPopup(checkout);
        View sheet = popup.requireView();
        // Store 101 takes 12 min, 2 more per open order (those of the other tests): within 15, super fast.
        int prep = checkout.checkoutViewModel.prepTimeLiveData.getValue().peekContent().getPrepTime();
        waitFor(() -> text(sheet, R.id.header).equals(prep <= 15 ? "Super fast" : "Fast"));
        assertEquals("Ready in " + prep + " min", text(sheet.findViewById(R.id.super_fast), R.id.time));
        // The route: the user and the store on the map.
        waitFor(() -> sheet.findViewById(R.id.frame_map_view_container).getVisibility() == View.VISIBLE);
        // The map is found by its tag inside the sheet; markers are matched by title and, for the
        // store, by exact latitude.
        GoogleMapView map = sheet.findViewWithTag("checkout_map");
        assertTrue(map.getMarkers().stream().anyMatch(m -> m.title.equals("You")));
        assertTrue(map.getMarkers().stream().anyMatch(m -> m.title.equals("Store") && m.position.latitude == 26.2361));
        // Proceed orders now, so no slot is selected afterwards.
        sheet.findViewById(R.id.btn_proceed).performClick();
        assertTrue(confirm(checkout).matches("Order \\d+ placed"));
        assertEquals(null, checkout.checkoutViewModel.selectedSlot);
    }

    @Test
    public void aSlotNoLongerOfferedIsRefused() {
        pickup();
        CheckOutFragment checkout = checkout(HomeActivity.class);
        String slot = pickFirstSlot(checkout);
        // Picking a slot stores its text as the view model's selected slot.
        assertEquals(slot, checkout.checkoutViewModel.selectedSlot);
        // Someone else takes the slot before the order is confirmed.
        PlaceOrderResponse[] other = new PlaceOrderResponse[1];
        // Places a competing pickup order for the same slot through the repository, before this
        // checkout confirms.
        checkout.checkoutViewModel.repository.placeOrder("PICKUP", "101", 1, "Cash", slot, r -> other[0] = r.getData());
        // The competing order must be answered before confirming, or the slot could still be free.
        waitFor(() -> other[0] != null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Confirming now ends in this error at checkout.
        waitFor(() -> text(checkout.requireView(), R.id.tv_checkout_error).equals("That slot is no longer offered"));
    }

    /** The pickup popup's future order, at its first slot: the slot's text. */
    private String pickFirstSlot(CheckOutFragment checkout) {
        // Opens the pickup popup, turns to a future order and picks the first slot; the slot row
        // is itself a TextView, whose text is returned.
        View sheet = pickupPopup(checkout).requireView();
        // Waits for the future-order button to become enabled before clicking it.
        waitFor(() -> sheet.findViewById(R.id.btn_place_future_order).isEnabled());
        sheet.findViewById(R.id.btn_place_future_order).performClick();
        RecyclerView slots = sheet.findViewById(R.id.rv_future_order_slot);
        waitFor(() -> slots.getChildCount() > 0);
        slots.getChildAt(0).performClick();
        String slot = ((TextView) slots.getChildAt(0)).getText().toString();
        sheet.findViewById(R.id.tv_future_order_proceed).performClick();
        return slot;
    }

    /** An order for a later slot waits for it (its status offers a new time), at the total checkout showed. */
    @Test
    public void anOrderForALaterSlotWaitsForItAtTheValidatedTotal() {
        pickup();
        CheckOutFragment checkout = checkout(HomeActivity.class);
        HomeActivity home = (HomeActivity) checkout.requireActivity();
        // The total is awaited before picking, so the status check below compares against the
        // 4.840 checkout showed.
        waitFor(() -> "Total: 4.840 BHD".equals(text(checkout.requireView(), R.id.tv_checkout_total)));
        pickFirstSlot(checkout);
        assertTrue(confirm(checkout).matches("Order \\d+ placed"));
        // An order for a later slot shows PENDING, with a reschedule button.
        waitFor(() -> orderStatus(home) != null && "PENDING".equals(text(orderStatus(home), R.id.tv_order_status)));
        assertEquals(View.VISIBLE, orderStatus(home).findViewById(R.id.btn_reschedule).getVisibility());
        assertEquals("Total: 4.840 BHD", text(orderStatus(home), R.id.tv_order_total));
    }
    /** Opening checkout refreshes the cart's stored products: each takes its cart line's customization flag again (DbSyncTask). */
    @Test
    public void checkoutRefreshesTheCartsStoredProducts() throws Exception {
        com.torlevex.api.db.dao.ProductTableDao products = AppContainer.getInstance().getDatabase().getProductTableDao();
        // One worker for every read and write here, so the polls below run after the write, in
        // order.
        java.util.concurrent.ExecutorService db = Executors.newSingleThreadExecutor();
        db.submit(() -> {
            List<com.torlevex.api.db.entity.menu.ProductTable> rows = products.getProductListByProductIds(java.util.Collections.singletonList(2));
            // Marks product 2's stored row as customized, which opening checkout must undo.
            rows.get(0).setCustomization(true);
            products.insert(rows);
            return null;
        }).get();
        checkout(HomeActivity.class);
        // Polls the stored flag on the same worker until checkout's refresh has set it back to
        // false; a failed read fails the test.
        waitFor(() -> {
            try {
                return db.submit(() -> !products.getProductListByProductIds(java.util.Collections.singletonList(2)).get(0).customization).get();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    /** Checkout's address row opens the saved addresses: Riffa's (another store's zone) asks to drop the cart; yes empties it. */
    private CheckOutFragment moveToRiffa() throws Exception {
        return moveToRiffa(() -> checkout(HomeActivity.class));
    }

    /** As above, checkout opened by open. */
    private CheckOutFragment moveToRiffa(java.util.concurrent.Callable<CheckOutFragment> open) throws Exception {
        // Signs in again as another number and saves that user as verified.
        signIn("33001188");
        prefs.saveUser(new Gson().fromJson("{phnVerified:1}", UserModel.class));
        // Registers the other zone's address for store 102 and waits for the call through
        // execute(), before checkout opens.
        ApiManager.Instance.INSTANCE.getApiManagerInstance().getApiClient().registerAddress(new RegisterAddressRequest(26.128, 50.56,
                "Road 9, Riffa", null, null, null, "DELIVERY", "DELIVERY", "DEFAULT", null, null, null, 102)).execute();
        CheckOutFragment checkout = open.call();
        HomeActivity home = (HomeActivity) checkout.requireActivity();
        checkout.requireView().findViewById(R.id.tv_checkout_address).performClick();
        // Idles the looper so the saved addresses list is shown before it is looked up.
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = home.findViewById(R.id.rv_saved_addresses);
        waitFor(() -> rows.getChildCount() > 0);
        // Clicks every row whose text is the registered address; rows are TextViews.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (((TextView) rows.getChildAt(i)).getText().toString().equals("Road 9, Riffa")) rows.getChildAt(i).performClick();
        }
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        // The alert's message is the app's price-may-vary string; accepting it drops the cart.
        assertEquals(home.getString(R.string.on_changing_to_this_location_menu_price_may_varies),
                text(ShadowDialog.getLatestDialog().getWindow().getDecorView(), android.R.id.message));
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The cart is empty only once the move has been accepted.
        waitFor(() -> !prefs.hasCartItems());
        return checkout;
    }

    /** The address of another store's zone, picked at checkout, is the order's: a new cart's cash order goes to that store. */
    @Test
    public void anAddressOfAnotherZonePickedAtCheckoutTakesTheOrder() throws Exception {
        CheckOutFragment checkout = moveToRiffa();
        HomeActivity home = (HomeActivity) checkout.requireActivity();
        // The address row now shows the address picked in the other zone.
        assertEquals("Road 9, Riffa", text(checkout.requireView(), R.id.tv_checkout_address));
        // The move emptied the cart, so one product 2 is added again off the main thread before
        // paying.
        Executors.newSingleThreadExecutor().submit(() -> new MenuCoordinator(AppContainer.getInstance()).addProduct(
                new Gson().fromJson("{id:2,name:'Zinger meal',typeId:'simple',originalPrice:2.5}", ProductDbDto.class), new QuantityChange(1, true))).get();
        paymentSheet(checkout);
        ShadowDialog.getLatestDialog().dismiss();
        checkout.requireView().findViewById(R.id.btn_place_order).performClick();
        assertTrue(confirm(checkout).matches("Order \\d+ placed"));
        // orderInfo is filled after the status screen appears, so both are awaited before reading
        // the store.
        waitFor(() -> orderStatus(home) != null && ((OrderStatusFragment) home.getSupportFragmentManager()
                .findFragmentById(R.id.fl_full_menu_container)).orderInfo != null);
        assertEquals("Riffa", ((OrderStatusFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container))
                .orderInfo.getStore().getNameEn());
    }

    /** Checkout moved to another zone's store: the menu opened next shows that store's prices. */
    @Test
    public void theMenuOpenedAfterCheckoutMovedToAnotherZoneShowsItsPrices() throws Exception {
        // PC-A is saved first, so seeing PC-B proves the move replaced the price config.
        prefs.savePriceConfig(new com.torlevex.api.model.dpod.PriceConfigModel("PC-A", 7));
        HomeActivity home = (HomeActivity) moveToRiffa().requireActivity();
        // Checked as home checks them: Riffa's price config (PC-B) is kept; the menu prices with it.
        waitFor(() -> "PC-B".equals(prefs.getPriceConfig().getPriceConfig()));
        // Category 12 must then show a product at 0.7 BHD, the other zone's price.
        home.openCategory(12);
        waitFor(() -> hasText(home.findViewById(R.id.fl_full_menu_container), "0.7 BHD"));
    }

    /** Checkout opened over the menu moved to another zone's store: back, the menu's pages show their products at its prices. */
    @Test
    public void theMenuBackFromCheckoutMovedToAnotherZoneShowsItsProducts() throws Exception {
        prefs.savePriceConfig(new com.torlevex.api.model.dpod.PriceConfigModel("PC-A", 7));
        HomeActivity home = (HomeActivity) moveToRiffa(() -> {
            // The menu opens on submenu 12, where a product reads 0.6 BHD under PC-A, and checkout
            // is opened on top of it.
            HomeActivity menu = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://submenu?submenuId=12"))).setup().get();
            waitFor(() -> hasText(menu.findViewById(R.id.fl_full_menu_container), "0.6 BHD"));
            menu.openCheckout();
            return checkout(menu);
        }).requireActivity();
        waitFor(() -> "PC-B".equals(prefs.getPriceConfig().getPriceConfig()));
        // Back from checkout, the same menu must repaint with PC-B prices: 0.7 BHD first, then 4.9
        // BHD on the second tab.
        home.onBackClicked();
        waitFor(() -> hasText(home.findViewById(R.id.fl_full_menu_container), "0.7 BHD"));
        ((com.google.android.material.tabs.TabLayout) home.findViewById(R.id.tb)).getTabAt(1).select();
        waitFor(() -> hasText(home.findViewById(R.id.fl_full_menu_container), "4.9 BHD"));
    }

    /** A cart dropped at checkout takes its products' counts with it: a QR scan then puts one in the cart. */
    @Test
    public void aQrScanAfterTheCartDroppedAtCheckoutAddsOne() throws Exception {
        moveToRiffa();
        // The add-to-cart link names product 2 and store 102; building the activity handles it.
        Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://addToCart?productId=2&storeId=102"))).setup();
        java.util.concurrent.Callable<Integer> quantity = () -> AppContainer.getInstance().getDatabase().getCartTableDao().getTotalQuantityProduct("2");
        // Waits for any quantity, then requires exactly 1: the two added in setUp must not come
        // back with it.
        waitFor(() -> com.sydevan.me.TestWait.onDb(quantity) > 0);
        assertEquals(1, (int) com.sydevan.me.TestWait.onDb(quantity));
    }

    private static boolean hasText(View view, String text) {
        // Depth-first search of the view tree for a TextView whose text equals the given string
        // exactly.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        // The loop condition doubles as the type check, so a view that is not a ViewGroup ends the
        // recursion.
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }
}
