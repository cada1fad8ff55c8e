package com.sydevan.me.ui.home;

import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.app.Application;
import android.app.Dialog;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.kfc.bahrain.R;
import com.pelrolia.sdk.databinding.LoyaltyOfferDetailBinding;
import com.sydevan.me.App;
import com.sydevan.me.AppAnalytics;
import com.pelrolia.sdk.presentation.all_offer.offer_detail.ui.OfferDetailFragment;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu;
import com.sydevan.stub.StubServer;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.AddNumberRequest;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.preference.CountryPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.AppContainer;

/** The loyalty jobs from HomeActivity (link 8) against the stub server's loyalty service. */
@RunWith(RobolectricTestRunner.class)
public class LoyaltyTest {
    /**
     * Offer texts served by the stub server; rows and details are found by these exact strings, so
     * they must match the server's data.
     */
    private static final String PLACE_3 = "Order 3 times, get a free bucket";
    private static final String SIDES = "Sides at half price";
    /**
     * Set by openOffers; tearDown uses null here to tell whether a test opened home at all.
     */
    private ActivityController<HomeActivity> controller;
    private HomeActivity home;

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        // Setting the static instance field to null makes AppContainer build a new container on
        // next use, so managers cached by an earlier test are not reused.
        Field container = AppContainer.class.getDeclaredField("instance");
        container.setAccessible(true);
        container.set(null, null);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        // Signed in; the repo sets its LiveData on the network thread here.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override public boolean isMainThread() { return true; }
        });
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        // Adding the number is the sign-in step; its result is delivered into otp, and waiting for
        // a non-null value makes sure the session exists before the delegate is removed.
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001122"), otp);
        waitFor(() -> otp.getValue() != null);
        // Restored to the default so the rest of the test runs with real main-thread checks.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    @After
    public void tearDown() throws Exception {
        // The activity is torn down before the server restarts, so its observers stop before the
        // server's state changes.
        if (controller != null) controller.pause().stop().destroy();
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
    }

    /** Holds orders of the signed-in user in the server's order store, as checkout's placed orders are. */
    @SuppressWarnings("unchecked")
    private static void placeOrders(int n) throws Exception {
        // StubServer.start hands back the server object whose private accessTokens and data fields
        // are read below.
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        Field tokens = StubServer.class.getDeclaredField("accessTokens"), data = StubServer.class.getDeclaredField("data");
        tokens.setAccessible(true);
        data.setAccessible(true);
        String token = CountryPrefManager.Companion.getInstance().getPreferences().getString("access_token", "");
        // The accessTokens map turns the stored access_token into an entry whose first element is
        // the user id, so each added order belongs to the signed-in user.
        String userId = ((Map<String, String[]>) tokens.get(server)).get(token)[0];
        for (int i = 0; i < n; i++) {
            JsonObject order = new JsonObject();
            // System.nanoTime keeps order ids distinct across calls, including the repeated calls
            // within one test.
            order.addProperty("orderId", "L" + System.nanoTime());
            order.addProperty("userId", userId);
            ((JsonObject) data.get(server)).getAsJsonArray("orders").add(order);
        }
    }

    /**
     * Whatever fragment fills the full-menu container at the moment; tests check its type to learn
     * which screen is showing.
     */
    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    private void openOffers() {
        // setup runs the activity through create, start and resume with the offers link; the
        // loyalty intro dialog may appear on top.
        controller = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://offers"))).setup();
        home = controller.get();
    }

    /** The row of the list that shows the text, once it is there. */
    private View row(int list, String text) {
        // A one-element array lets the lambda record the match, because locals it captures must be
        // effectively final.
        View[] found = new View[1];
        waitFor(() -> {
            RecyclerView rows = screen().requireView().findViewById(list);
            // The null check covers polls made before the list is in the layout; if several rows
            // show the text, the last one scanned wins.
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (text.equals(((TextView) rows.getChildAt(i).findViewById(com.pelrolia.sdk.R.id.tv_offer_message)).getText().toString())) found[0] = rows.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    private LoyaltyOfferDetailBinding openDetail(String offer) {
        // Clicking the row swaps the container to OfferDetailFragment. Waiting until bt_select is
        // visible means the detail has loaded from the server, and getBinding then returns the
        // binding tagged on its root.
        row(com.pelrolia.sdk.R.id.rv_rewards_offer, offer).performClick();
        waitFor(() -> screen() instanceof OfferDetailFragment && screen().getView() != null
                && screen().requireView().findViewById(com.pelrolia.sdk.R.id.bt_select).getVisibility() == View.VISIBLE);
        return DataBindingUtil.getBinding(screen().requireView());
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void linkEightShowsTheRewardsEarnedAndTheOffersOpen() throws Exception {
        // Three orders fulfil the place-three reward, so it is listed as earned beside the sides
        // offer, giving the count of one offer and one reward.
        placeOrders(3);
        openOffers();
        View reward = row(com.pelrolia.sdk.R.id.rv_rewards_offer, PLACE_3);
        assertEquals("Valid till 31 Dec 2026", text(reward, com.pelrolia.sdk.R.id.tv_valid_date));
        assertNotNull(row(com.pelrolia.sdk.R.id.rv_rewards_offer, SIDES));
        assertEquals("Showing 1 offers and 1 rewards", text(screen().requireView(), com.pelrolia.sdk.R.id.tv_showing_offer));
    }

    @Test
    public void anOffersDetailShowsItsDescriptionAndTerms() {
        openOffers();
        LoyaltyOfferDetailBinding detail = openDetail(SIDES);
        assertEquals(SIDES, detail.llBanner.tvOfferMessage.getText().toString());
        assertEquals("Valid till 15 Jan 2027", detail.llBanner.tvValidDate.getText().toString());
        // The first row of the detail list holds the terms title and text.
        View terms = detail.rv.getChildAt(0);
        assertEquals("Terms", text(terms, com.pelrolia.sdk.R.id.titleTextView));
        assertEquals("Half price on every side, one per order.", text(terms, com.pelrolia.sdk.R.id.tv_loyalty_terms));
        assertEquals("See the sides", detail.btSelect.getText().toString());
        // Unlike the place-three offer's detail, this one shows no orders message.
        assertEquals(View.GONE, detail.orderMsg.getVisibility());
    }

    @Test
    public void progressTowardAPlaceXOrdersRewardGrowsWithTheOrdersPlaced() throws Exception {
        // With 1 of 3 orders placed, the message reads 2 to go and one of the three steps is
        // selected; each later pass adds one order and reopens the detail.
        placeOrders(1);
        openOffers();
        LoyaltyOfferDetailBinding detail = openDetail(PLACE_3);
        waitFor(() -> detail.rvOrders.getVisibility() == View.VISIBLE);
        assertEquals("Only 2 orders to go", detail.orderMsg.getText().toString());
        assertEquals(1, doneSteps(detail));

        placeOrders(1);
        // Going back and reopening makes the detail fetch its progress again, so the order just
        // added is counted.
        home.onBackClicked();
        LoyaltyOfferDetailBinding again = openDetail(PLACE_3);
        waitFor(() -> again.rvOrders.getVisibility() == View.VISIBLE);
        assertEquals("Only 1 orders to go", again.orderMsg.getText().toString());
        assertEquals(2, doneSteps(again));

        placeOrders(1);
        home.onBackClicked();
        LoyaltyOfferDetailBinding done = openDetail(PLACE_3);
        // At 3 of 3 the completion message appears, so the wait is on woohooMsg rather than on the
        // step list.
        waitFor(() -> done.woohooMsg.getVisibility() == View.VISIBLE);
        assertEquals("You placed all 3 orders", done.orderMsg.getText().toString());
        assertEquals("Your free bucket is waiting", done.woohooMsg.getText().toString());
    }

    /**
     * Counts steps whose status icon is selected, and asserts there are three steps, one for each
     * order the reward needs.
     */
    private static int doneSteps(LoyaltyOfferDetailBinding detail) {
        int done = 0;
        for (int i = 0; i < detail.rvOrders.getChildCount(); i++) {
            if (detail.rvOrders.getChildAt(i).findViewById(com.pelrolia.sdk.R.id.ic_order_status_img).isSelected()) done++;
        }
        assertEquals(3, detail.rvOrders.getChildCount());
        return done;
    }

    @Test
    public void anOffersActionLandsOnItsProductOrCategoryInTheMenuThenBack() {
        openOffers();
        // The place-three offer's action opens product 1 in CustomizeItemsFragmentMenu, and one
        // back returns to its detail.
        openDetail(PLACE_3).btSelect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof CustomizeItemsFragmentMenu);
        assertEquals(1, screen().requireArguments().getInt("product_id"));
        home.onBackClicked();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof OfferDetailFragment);

        // This back leaves the detail for the offers list, so openDetail can find the sides row;
        // its action opens MenuFragment on category 12.
        home.onBackClicked();
        openDetail(SIDES).btSelect.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(screen() instanceof MenuFragment);
        assertEquals(12, screen().requireArguments().getInt("category_id"));
    }

    @Test
    public void theIntroShowsTheWalkthroughAndLogsItsShowingAndClick() {
        List<String> logged = new ArrayList<>();
        // Each logged event is recorded as its name and parameters in one string; the map overload
        // goes through a TreeMap so keys come out sorted and the expected strings stay stable.
        App.analytics = new AppAnalytics((Application) App.getAppContext()) {
            @Override public void logEvent(Bundle params, String name) { logged.add(name + " " + params); }
            @Override public void logEvent(String name, Map<String, ?> properties) { logged.add(name + " " + new TreeMap<>(properties)); }
        };
        openOffers();
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        AlertDialog intro = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Welcome to the club", ((TextView) intro.findViewById(androidx.appcompat.R.id.alertTitle)).getText().toString());
        // Showing the intro logs these three events, in this order.
        assertEquals(List.of("Loyalty Intro Shown {}", "loyalty_walkthrough_viewed Bundle[{screen_name=AllOffers}]",
                "ViewAcmeLoyaltyIntroPopUp {event_category=AcmeLoyaltyIntroPopUp, event_label=, screen_name=AllOffers}"), logged);

        logged.clear();
        // Tapping the positive button logs two click events, with the button's text as the action
        // and label.
        intro.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("loyalty_walkthrough_clicked Bundle[{action=Got it}]",
                "ClickedOnAcmeLoyaltyIntroPopUp {event_category=AcmeLoyaltyPopUp, event_label=Got it, screen_name=}"), logged);
        // Once its button was tapped, the intro is not shown again.
        logged.clear();
        // A new activity is opened on the same link, and waiting for the sides row gives it time
        // to load. No event logged shows the intro was not shown again.
        controller.pause().stop().destroy();
        openOffers();
        row(com.pelrolia.sdk.R.id.rv_rewards_offer, SIDES);
        assertEquals(List.of(), logged);
    }

    @Test
    public void eachLoyaltyLayoutInflatesThroughTheDataBindingMapper() throws Exception {
        openOffers();
        LayoutInflater inflater = LayoutInflater.from(home);
        // Each pair is a layout resource name and the binding class prefix the data binding mapper
        // must produce for it; the last layout's binding is named differently from its layout.
        String[][] layouts = {{"loyalty_loader", "LoyaltyLoader"}, {"loyalty_more_points", "LoyaltyMorePoints"},
                {"loyalty_kfc_three_lines", "LoyaltyKfcThreeLines"}, {"loyalty_banner_pager", "LoyaltyBannerPager"},
                {"loyalty_cart_potential_points_view", "LoyaltyCartPotentialPointsView"},
                {"loyalty_how_it_work_item_steps", "LoyaltyHowItWorkItemSteps"}, {"loyalty_offer_detail", "LoyaltyOfferDetail"},
                {"loyalty_tour_dialog", "LoyaltyTourDialog"}, {"amr_loyalty_points_item", "SolmeNoPointsItem"}};
        for (String[] layout : layouts) {
            // The layout id is looked up by name through reflection on the SDK's R.layout class.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, com.pelrolia.sdk.R.layout.class.getField(layout[0]).getInt(null), null, false);
            assertEquals(layout[1] + "BindingImpl", binding.getClass().getSimpleName());
            // getBinding on the root must hand back the same binding, which shows the root is
            // tagged with it.
            assertEquals(binding, DataBindingUtil.getBinding(binding.getRoot()));
        }
    }

    @Test
    public void anOfferIdTheServerDoesNotKnowLeavesTheScreenEmptyAndClosesTheLoader() {
        openOffers();
        // The intro alert is shown first, so the alert count taken below already includes it.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog);
        Bundle args = new Bundle();
        // Campaign 999 is an id the stub server does not know, opened as a place-orders campaign.
        args.putInt("CAMPAIGN_ID", 999);
        args.putString("CAMPAIGN_TYPE", "PLACE_X_ORDER");
        // Counting the alerts shown so far lets the later wait detect a new failure dialog rather
        // than the intro.
        long alerts = ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof AlertDialog).count();
        home.showScreen(new OfferDetailFragment(), args);
        shadowOf(Looper.getMainLooper()).idle();
        // The screen's loader, closed once the server has refused the id; the refusal is told in a failure dialog.
        Dialog loader = ShadowDialog.getShownDialogs().stream().filter(shown -> !(shown instanceof AlertDialog)).reduce((first, last) -> last).get();
        waitFor(() -> !loader.isShowing());
        waitFor(() -> ShadowDialog.getShownDialogs().stream().filter(shown -> shown instanceof AlertDialog).count() > alerts);
        LoyaltyOfferDetailBinding detail = DataBindingUtil.getBinding(screen().requireView());
        // With no offer loaded, the scroll content and the select button stay hidden.
        assertEquals(View.GONE, detail.scrollView.getVisibility());
        assertEquals(View.GONE, detail.btSelect.getVisibility());
    }

    // a voucher under the offers shows its details; using it makes its code the one checkout sends
    @Test
    public void aVoucherShowsItsDetailsAndIsUsedAtCheckout() {
        // A deal code is saved before the screen opens, so the later equality check depends on the
        // voucher's button rather than on a code left from another test.
        com.sydevan.me.data.preference.PrefManager.getInstance().saveDealCode("");
        openOffers();
        // Waiting for exactly one child means the vouchers list has loaded the server's single
        // voucher.
        waitFor(() -> {
            RecyclerView vouchers = screen().requireView().findViewById(com.pelrolia.sdk.R.id.rv_loyalty_vouchers);
            return vouchers != null && vouchers.getChildCount() == 1;
        });
        View voucher = ((RecyclerView) screen().requireView().findViewById(com.pelrolia.sdk.R.id.rv_loyalty_vouchers)).getChildAt(0);
        assertEquals("Free large fries", ((TextView) voucher.findViewById(com.pelrolia.sdk.R.id.tv_voucher_title)).getText().toString());
        voucher.performClick();
        // The voucher's detail dialog is taken straight after the click without waiting, so it
        // must open synchronously.
        Dialog detail = ShadowDialog.getLatestDialog();
        assertEquals("AMR-FRIES", ((TextView) detail.findViewById(com.pelrolia.sdk.R.id.tv_voucher_code)).getText().toString());
        // Using the voucher stores its code as the deal code checkout sends and closes the dialog.
        detail.findViewById(com.pelrolia.sdk.R.id.btn_use_voucher).performClick();
        assertEquals("AMR-FRIES", com.sydevan.me.data.preference.PrefManager.getInstance().getDealCode());
        assertFalse(detail.isShowing());
    }
}
