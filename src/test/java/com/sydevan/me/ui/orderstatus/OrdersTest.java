/*
 * Drives the order screens end to end under Robolectric against a local stub server. Each test
 * seeds order JSON straight into the server's order list, opens HomeActivity through a deep link
 * or its openOrder and openTracking methods, and waits on the fragment in the full-menu container.
 * setUp signs a number in through the profile repository. Seeded orders take their status from
 * their creation time, so a test picks the status by how many seconds back it dates the order.
 * Small helpers find the current fragment, the latest dialog, a history row and view texts.
 */
package com.sydevan.me.ui.orderstatus;

import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kfc.bahrain.R;
import com.app.ridertrackinglibrary.views.fragments.OrderDeliveredSuccessFragment;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.riderTracking.repo.RiderTrackingRepository;
import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment;
import com.sydevan.me.riderTracking.ui.RiderTrackingScreen;
import com.sydevan.me.ui.feedback.OrderSelectionFragment;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.checkout.CheckoutPaymentView;
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;
import com.sydevan.me.ui.rescheduleorder.RescheduleOrderDialog;
import com.sydevan.stub.StubServer;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.SavedCard;
import com.torlevex.api.model.onboarding.AddNumberRequest;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.promotions.Deal;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.ProfileAdpRepo;

import org.json.JSONException;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.RiderTrackingViewModel;

/** Order history, an order's status, feedback, reschedule and tracking, from HomeActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    /**
     * Started fresh in setUp for every test. Its order list is where seed writes and where the
     * assertions read what the app's requests changed.
     */
    private StubServer server;
    /**
     * Replaced by each open call, and the helpers read fragments and started intents from
     * whichever activity was built last.
     */
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(StubServer.DEFAULT_PORT);
        server.awaitQuiet(300);
        // LiveData.setValue checks for the main thread through ArchTaskExecutor. Reporting every
        // thread as main lets the repository set the plain MutableLiveData from whatever thread
        // its callback runs on.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override public boolean isMainThread() { return true; }
        });
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        // The number is signed in here, which anExpiredSessionLogsTheUserOut relies on by
        // asserting a logged-in user before anything else.
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001122"), otp);
        // Polls until the repository has set any result. Success and failure both end the wait,
        // and setUp does not check which it was.
        waitFor(() -> otp.getValue() != null);
        // The override is removed again so the activities under test run with the default
        // executor.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** An order as checkout appends it, placed the given seconds ago (statuses move every 300 s). */
    private JsonObject seed(String orderId, long secondsAgo, Long advanceTime) {
        // The JSON uses unquoted keys and single quotes, which JsonParser's lenient parsing
        // accepts. The order id is spliced in both as orderId and inside the ORD- key.
        JsonObject order = JsonParser.parseString("{orderId:'" + orderId + "',key:'ORD-" + orderId + "',storeId:102,total:2.9,orderType:'DELIVERY',"
                + "statuses:['PLACED','PREPARING','ON_THE_WAY','DELIVERED'],items:[{name:'Zinger meal',quantity:1},{name:'Fries',quantity:2}]}").getAsJsonObject();
        // createdAt drives the status at one step per 300 s. For example, 310 s back is index 1 of
        // statuses (PREPARING), 610 s is ON_THE_WAY, and 910 s reaches DELIVERED, as the tests
        // below expect.
        order.addProperty("createdAt", System.currentTimeMillis() - secondsAgo * 1000);
        // With null the property is left out entirely instead of being written as null.
        if (advanceTime != null) order.addProperty("advanceTime", advanceTime);
        // Every read or write of seeded order JSON in this class holds the server object's
        // monitor.
        synchronized (server) {
            server.orders().add(order);
        }
        // Returns the very object stored in the server, so tests can later read fields that the
        // app's requests change, such as feedback or advanceTime.
        return order;
    }

    private void open(String link) {
        // The deep link in the ACTION_VIEW intent decides the first screen. For example,
        // orderhistory opens the history and trackorder opens the tracking screen.
        home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get();
    }

    private void openOrder(String orderId) {
        open("brandapp://home");
        home.openOrder(orderId);
        // The wait also requires orderInfo, so callers read the status screen's views only after
        // its order has loaded.
        waitFor(() -> screen() instanceof OrderStatusFragment && ((OrderStatusFragment) screen()).orderInfo != null);
    }

    @Test
    public void historyListsOrdersAndOpensTheDetails() {
        seed("2001", 0, null);
        open("brandapp://orderhistory");
        // The instanceof check comes first because row() would throw on a screen without
        // rv_orders, and the history fragment shows before its rows do.
        waitFor(() -> screen() instanceof OrderHistoryFragment && row("Order #2001") != null);
        assertEquals("PLACED", text(row("Order #2001"), R.id.tv_order_status));
        assertEquals("Total: 2.900 BHD", text(row("Order #2001"), R.id.tv_order_total));
        row("Order #2001").performClick();
        waitFor(() -> screen() instanceof OrderStatusFragment && ((OrderStatusFragment) screen()).orderInfo != null);
        View details = screen().getView();
        assertEquals("#2001", text(details, R.id.tv_order_number));
        // hasText searches the whole items layout, where the Fries item with quantity 2 is
        // expected as the line "2 x Fries".
        assertTrue(hasText(details.findViewById(R.id.ll_order_items), "2 x Fries"));
        assertEquals("Total: 2.900 BHD", text(details, R.id.tv_order_total));
        // Back in the history, each order is listed once.
        home.getSupportFragmentManager().popBackStack();
        waitFor(() -> screen() instanceof OrderHistoryFragment && row("Order #2001") != null);
        ViewGroup rows = screen().getView().findViewById(R.id.rv_orders);
        // Counts matching rows instead of calling row(), which stops at the first match and so
        // could not reveal a duplicate.
        int listed = 0;
        for (int i = 0; i < rows.getChildCount(); i++) {
            if ("Order #2001".equals(text(rows.getChildAt(i), R.id.tv_order_number))) listed++;
        }
        assertEquals(1, listed);
    }

    @Test
    public void statusTakesFeedbackAndOffersThePlayStore() {
        JsonObject order = seed("2002", 310, null);
        openOrder("2002");
        assertEquals("PREPARING", text(screen().getView(), R.id.tv_order_status));
        screen().getView().findViewById(R.id.btn_feedback).performClick();
        // Idling the main looper runs the pending transaction that adds the feedback sheet, so it
        // can then be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        RiderTrackingFeedbackFragment sheet = (RiderTrackingFeedbackFragment) screen().getChildFragmentManager().findFragmentByTag("feedback");
        waitFor(() -> sheet.getView() != null && sheet.getView().findViewById(R.id.btnSubmit).isEnabled());
        ((RatingBar) sheet.getView().findViewById(R.id.ratingBar)).setRating(4);
        // The confirmation dialog showing marks the submit's round trip, after which the stored
        // order must hold feedback.rating 4.
        sheet.getView().findViewById(R.id.btnSubmit).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        synchronized (server) {
            assertEquals(4, order.getAsJsonObject("feedback").get("rating").getAsInt());
        }
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The positive button's effect is posted, so the looper is idled before the started intent
        // is read. That intent must be the market link for this app's package.
        shadowOf(Looper.getMainLooper()).idle();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals("market://details?id=" + home.getPackageName(), store.getDataString());
    }

    @Test
    public void futureOrderIsRescheduledThenStartedNow() {
        // advanceTime three hours ahead (3 × 3,600,000 ms) seeds a future order, whose status
        // screen shows the reschedule button.
        JsonObject order = seed("2003", 0, System.currentTimeMillis() + 3 * 3600_000L);
        openOrder("2003");
        View status = screen().getView();
        status.findViewById(R.id.btn_reschedule).performClick();
        // dialog() idles the looper so the slot dialog exists, and the first slot is then picked
        // from its list.
        ListView slots = dialog().getListView();
        shadowOf(slots).performItemClick(0);
        waitFor(() -> text(status, R.id.tv_order_message).equals("Your order is rescheduled"));
        long slot = ((OrderStatusFragment) screen()).orderInfo.getAdvanceTime();
        // The chosen slot must be more than 30 minutes away (30 × 60,000 ms), and the same value
        // must now be stored on the server's order.
        assertTrue(slot > System.currentTimeMillis() + 30 * 60_000L);
        synchronized (server) {
            assertEquals(slot, order.get("advanceTime").getAsLong());
        }
        // A second reschedule dialog is confirmed with its positive button, which starts the order
        // now: the message changes, the button hides and the status reads PLACED.
        status.findViewById(R.id.btn_reschedule).performClick();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> text(status, R.id.tv_order_message).equals("Your order is being prepared now"));
        assertEquals(View.GONE, status.findViewById(R.id.btn_reschedule).getVisibility());
        assertEquals("PLACED", text(status, R.id.tv_order_status));
    }

    @Test
    public void aSlotNoLongerOfferedIsRefusedAndTheOrderKeepsItsTime() {
        long planned = System.currentTimeMillis() + 3 * 3600_000L;
        seed("2004", 0, planned);
        openOrder("2004");
        View status = screen().getView();
        status.findViewById(R.id.btn_reschedule).performClick();
        // Called only to idle the looper so the dialog fragment is added, and its return value is
        // not needed.
        dialog();
        RescheduleOrderDialog reschedule = (RescheduleOrderDialog) screen().getChildFragmentManager().findFragmentByTag("reschedule");
        // The dialog was left open: its slot is now closer than the 30 minutes a slot needs.
        reschedule.listener.onTimeSelected(String.valueOf(System.currentTimeMillis() + 60_000L));
        // The refusal is checked twice, in the message shown and in orderInfo keeping the planned
        // time to the millisecond.
        waitFor(() -> text(status, R.id.tv_order_message).equals("This slot is no longer available"));
        assertEquals(planned, (long) ((OrderStatusFragment) screen()).orderInfo.getAdvanceTime());
    }

    @Test
    public void trackingShowsTheRiderAndItsRouteAndCallsTheDriver() {
        // 610 s back is two 300 s steps, so the order is ON_THE_WAY and tracking shows a rider.
        seed("2005", 610, null);
        openOrder("2005");
        screen().getView().findViewById(R.id.btn_track_order).performClick();
        // The wait needs routePoints filled as well as the screen, and the route is then expected
        // to hold two points.
        waitFor(() -> screen() instanceof RiderTrackingScreen && !((RiderTrackingScreen) screen()).routePoints.isEmpty());
        RiderTrackingScreen tracking = (RiderTrackingScreen) screen();
        View view = tracking.getView();
        View rider = view.findViewById(R.id.layoutOrderRiderInfo);
        assertEquals("Ali", text(rider, R.id.tvRiderName));
        assertEquals("ON_THE_WAY", text(rider, R.id.tvRiderStatus));
        assertEquals(2, tracking.routePoints.size());
        assertEquals(26.2280, tracking.routePoints.get(1).latitude, 1e-5);
        assertTrue(text(view, R.id.tvArrivalEstimate).startsWith("Arriving in "));
        view.findViewById(R.id.ivLibCallRider).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Idling lets the sheet lay out, so its close button has a height before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // The sheet's close shows and closes it.
        assertTrue(sheet.findViewById(R.id.ivClose).getHeight() > 0);
        sheet.findViewById(R.id.ivClose).performClick();
        assertFalse(sheet.isShowing());
        // The sheet is opened again because the close above dismissed it. Its call button must
        // fire an ACTION_DIAL intent with a tel: URI, which opens the dialer without placing a
        // call.
        view.findViewById(R.id.ivLibCallRider).performClick();
        sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.btnCallRider).performClick();
        Intent call = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:+97333445566", call.getDataString());
    }

    @Test
    public void trackOrderLinkFollowsTheLatestOrderOnItsWay() {
        seed("2006", 0, null);
        open("brandapp://trackorder");
        // An order seeded 0 s back is PLACED. The trackorder link must pick it, and the wait ends
        // once its rider panel shows that status.
        waitFor(() -> screen() instanceof RiderTrackingScreen && "PLACED".equals(text(screen().getView().findViewById(R.id.layoutOrderRiderInfo), R.id.tvRiderStatus)));
        assertEquals("2006", ((RiderTrackingScreen) screen()).orderId);
        assertEquals("Order #2006", text(screen().getView(), R.id.tvOrderNo));
    }

    @Test
    public void aDeliveredOrderShowsTheDeliveredScreenWhoseRiderIsCalledAndWhoseHelpListsTheOrders() {
        // 910 s back is past the last step, so tracking is expected to open the delivered screen
        // instead of the live one.
        seed("2007", 910, null);
        openOrder("2007");
        screen().getView().findViewById(R.id.btn_track_order).performClick();
        waitFor(() -> screen() instanceof OrderDeliveredSuccessFragment);
        assertEquals("Order #2007", text(screen().getView(), R.id.tvOrderNo));
        View rider = screen().getView().findViewById(R.id.layoutOrderRiderInfo);
        assertEquals("Ali", text(rider, R.id.tvRiderName));
        rider.findViewById(R.id.ivLibCallRider).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCallRider).performClick();
        assertEquals("tel:+97333445566", shadowOf(home).getNextStartedActivity().getDataString());
        // Help opens the order selection list. The two pops then walk back through the delivered
        // screen to the status screen, which shows that both were on the back stack.
        screen().getView().findViewById(R.id.helpSupportInfo).performClick();
        waitFor(() -> screen() instanceof OrderSelectionFragment && hasText(screen().getView(), "Order #2007"));
        home.getSupportFragmentManager().popBackStack();
        waitFor(() -> screen() instanceof OrderDeliveredSuccessFragment);
        home.getSupportFragmentManager().popBackStack();
        waitFor(() -> screen() instanceof OrderStatusFragment);
    }

    @Test
    public void riderServiceLoginFailsOnItsHiddenCredentials() {
        // Built directly on the app container without any screen. assertThrows needs loginRider to
        // throw JSONException synchronously on the calling thread.
        RiderTrackingViewModel viewModel = new RiderTrackingViewModel(new RiderTrackingRepository(AppContainer.getInstance()));
        assertThrows(JSONException.class, viewModel::loginRider);
    }

    @Test
    public void binPromotionPreselectsItsCardAndAnotherCardGoesThroughItsDialog() {
        open("brandapp://home");
        // The selected payment method is set to match the deal's paymentMethod, so the deal's VISA
        // card type decides which card is preselected.
        PrefManager.getInstance().setSelectedPaymentMethod(2);
        Deal deal = new Gson().fromJson("{couponType:'binPromotion',paymentMethod:2,cardType:'VISA'}", Deal.class);
        CheckoutPaymentView payment = new CheckoutPaymentView(home);
        home.<ViewGroup>findViewById(R.id.fl_full_menu_container).addView(payment);
        // Cards are ordered MASTERCARD then VISA, so preselecting VISA means position 1, the child
        // asserted as checked.
        payment.showCards(home, Arrays.asList(new SavedCard("c1", "MASTERCARD", "1111"), new SavedCard("c2", "VISA", "4242")), deal, 5.0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("VISA", payment.chosenCard.brand);
        assertTrue(((android.widget.Checkable) payment.getChildAt(1)).isChecked());
        // Tapping the other card does not switch at once. selectedPosition stays 1 until the
        // dialog's positive button confirms, and then it is 0 with MASTERCARD chosen.
        payment.getChildAt(0).performClick();
        assertEquals(1, payment.adapter.selectedPosition);
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, payment.adapter.selectedPosition);
        assertEquals("MASTERCARD", payment.chosenCard.brand);
    }

    /**
     * All navigation in these tests lands in the full-menu container, so its current fragment
     * stands for the screen on show.
     */
    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    /**
     * Idles first so that a dialog shown through posted work exists. The cast fails if the latest
     * dialog is not an AlertDialog.
     */
    private static AlertDialog dialog() {
        shadowOf(Looper.getMainLooper()).idle();
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Scans only the RecyclerView's attached children, so a row that is not laid out is not found.
     * Returns null when no order number matches, which callers wait on.
     */
    private View row(String number) {
        ViewGroup rows = screen().getView().findViewById(R.id.rv_orders);
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (number.equals(text(rows.getChildAt(i), R.id.tv_order_number))) return rows.getChildAt(i);
        }
        return null;
    }

    /**
     * Throws if the id is missing from the view or does not belong to a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string, so a partial
     * match does not count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            if (hasText(((ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }


    /** A session that can't be refreshed any more ends when the history answers so: the user is logged out. */
    @Test
    public void anExpiredSessionLogsTheUserOut() {
        assertTrue(PrefManager.getInstance().isLoggedIn());
        // From here the stub answers this session as expired, so opening the history is what logs
        // the user out.
        server.expireSessions();
        open("brandapp://orderhistory");
        waitFor(() -> !PrefManager.getInstance().isLoggedIn());
        assertEquals("Session expired", text(screen().getView(), R.id.tv_order_history_message));
    }

    /** Back in the app, the order's screen asks its current status (order/status). */
    @Test
    public void statusIsCurrentWhenTheAppComesBack() {
        JsonObject order = seed("2010", 10, null);
        // Keeps the ActivityController and not only the activity, so the app can be paused and
        // resumed later.
        org.robolectric.android.controller.ActivityController<HomeActivity> app =
                Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://home"))).setup();
        home = app.get();
        home.openOrder("2010");
        waitFor(() -> screen() instanceof OrderStatusFragment && ((OrderStatusFragment) screen()).orderInfo != null);
        assertEquals("PLACED", text(screen().getView(), R.id.tv_order_status));
        synchronized (server) {
            // Moving createdAt to 610 s back puts the order two steps on, at ON_THE_WAY, without
            // the app being told.
            order.addProperty("createdAt", System.currentTimeMillis() - 610 * 1000);
        }
        // Pause then resume stands for leaving and returning, so the new status shows only if the
        // resume fetches it again.
        app.pause().resume();
        waitFor(() -> "ON_THE_WAY".equals(text(screen().getView(), R.id.tv_order_status)));
    }

    @Test
    public void trackingTakesTheOrdersStatusOrItsFailure() {
        seed("2011", 310, null);
        open("brandapp://home");
        home.openTracking("2011", "ORD-2011");
        // The view model is checked for null first because the screen may not have created it yet
        // when the wait starts.
        waitFor(() -> screen() instanceof RiderTrackingScreen && ((RiderTrackingScreen) screen()).viewModel != null
                && ((RiderTrackingScreen) screen()).viewModel.orderStatusLiveData.getValue() != null);
        assertEquals("PREPARING", ((RiderTrackingScreen) screen()).viewModel.orderStatusLiveData.getValue().peekContent());
        // An order the server does not know: its failure, and no status.
        home.openTracking("2012", "ORD-2012");
        waitFor(() -> screen() instanceof RiderTrackingScreen && ((RiderTrackingScreen) screen()).viewModel != null
                && ((RiderTrackingScreen) screen()).viewModel.getFailureResponseLiveData().getValue() != null);
        // The failure carries the HTTP status of the refused request, here 404 for the order never
        // seeded.
        assertEquals(404, ((RiderTrackingScreen) screen()).viewModel.getFailureResponseLiveData().getValue().peekContent().getCode());
    }

    @Test
    public void theDeliveredScreenShowsItsUiEventOnce() {
        seed("2013", 910, null);
        openOrder("2013");
        screen().getView().findViewById(R.id.btn_track_order).performClick();
        waitFor(() -> screen() instanceof OrderDeliveredSuccessFragment);
        ((OrderDeliveredSuccessFragment) screen()).uiEvent.setValue(new com.app.ridertrackinglibrary.model.UIEvent("Thanks for ordering"));
        // LiveData delivers setValue synchronously to an active observer, so the toast exists at
        // once. A count of one shows the event was shown once and not repeated.
        assertEquals("Thanks for ordering", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertEquals(1, org.robolectric.shadows.ShadowToast.shownToastCount());
    }
}
