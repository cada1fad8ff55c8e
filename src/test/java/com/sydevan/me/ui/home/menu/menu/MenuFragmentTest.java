/*
 * Exercises the menu screen and the screens it leads to: cart, product page, favourites, home's
 * best sellers and the progressive coupon banner. It starts HomeActivity, mostly with deep links,
 * against the stub server and the Room cart. setUp gives each test a new AppContainer through
 * reflection, sets the country, language and currency preferences, and empties the cart and
 * product tables. tearDown destroys the activity kept in controller and drains the main looper, so
 * no posted value spills into the next test. The helpers find views by polling: row locates a
 * product on the pager's current page, while firstList, hasText and text search view trees.
 */
package com.sydevan.me.ui.home.menu.menu;

import static com.sydevan.me.TestWait.waitFor;
import static com.sydevan.me.TestWait.waitForConfig;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.stub.StubServer;
import com.torlevex.preference.CountryPrefManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import androidx.lifecycle.MutableLiveData;

import com.sydevan.me.data.model.DetailProductCustomizationCart;
import com.sydevan.me.data.preference.PrefManager;
import androidx.lifecycle.ViewModelProvider;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.AddNumberRequest;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.ProfileAdpRepo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.common.core.shared.support.util.ActivityHolder;
import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuViewModel;
import common.CartUtils;

/** The menu's jobs from HomeActivity's links, against the stub server and the Room cart. */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {
    /**
     * The activity under test and its controller; tearDown destroys whichever controller was
     * stored last.
     */
    private HomeActivity home;
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        // Restores the default task executor, so LiveData's main-thread checks work as in the app
        // whatever delegate an earlier test left behind.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // App starts anew for each test (PrefManager.init); the app's shared objects are taken anew with it, as in a new process.
        java.lang.reflect.Field container = AppContainer.class.getDeclaredField("instance");
        container.setAccessible(true);
        container.set(null, null);
        CountryPrefManager.Companion.getInstance().saveString("PersonalizationClientId", "ck-food-app");
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        CountryPrefManager.Companion.getInstance().saveString("appLanguage", "En");
        CountryPrefManager.Companion.getInstance().saveString("Currency", "BHD");
        // Both tables are dropped on a worker and joined with get(), so each test starts with an
        // empty cart and product table. The lambda returns nothing, so it is submitted as a
        // Runnable.
        Executors.newSingleThreadExecutor().submit(() -> {
            AppContainer.getInstance().dataManager.getDBManager().getCartTableDao().dropTable();
            AppContainer.getInstance().dataManager.getDBManager().getProductTableDao().dropTable();
        }).get();
    }

    /**
     * The menu's data holders outlive a test (AppContainer): the screen is closed and the background
     * writes' posted values delivered, so that none is left pending for the next test.
     */
    @After
    public void tearDown() throws Exception {
        // controller is null when the test never built an activity through it.
        if (controller != null) controller.pause().stop().destroy();
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        // Fifty rounds of running main-looper tasks due within 10 ms, each followed by a 10 ms
        // sleep, give background writes about half a second to post their values and have them
        // delivered.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            Thread.sleep(10);
        }
    }

    /**
     * The fragment in the full-menu container, which tests cast to MenuFragment or compare with
     * CartFragment.
     */
    private Fragment screen() {
        return home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
    }

    /** Opens the link and waits for the given product's row on the shown category's page. */
    private View open(String link, String product) {
        // The controller is stored so that tearDown can destroy this activity.
        home = (controller = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup()).get();
        return row(product);
    }

    /** Home first, whose start loads the config (the progressive coupon's switch); then the menu at Sides. */
    private View openAfterConfig() {
        // No link here: the plain start lets home load the config before the menu opens.
        home = (controller = Robolectric.buildActivity(HomeActivity.class).setup()).get();
        waitForConfig();
        // Category 12 is the one shown as the Sides tab.
        home.openCategory(12);
        shadowOf(Looper.getMainLooper()).idle();
        return row("Fries");
    }

    private View row(String product) {
        // A one-element array carries the match out of the lambda, which cannot assign a local
        // variable.
        View[] found = new View[1];
        // Polls until the pager adapter exists, the current page has a view, and one of its
        // product list's attached children shows the name. Rows that are not laid out are not
        // seen, and if names repeat, the last match wins.
        waitFor(() -> {
            MenuFragment menu = (MenuFragment) screen();
            if (menu.pagerAdapter == null) return false;
            View page = menu.pagerAdapter.pages.get(menu.binding.vpMenu.getCurrentItem()).getView();
            RecyclerView rows = page == null ? null : page.findViewById(R.id.rv_products);
            for (int i = 0; rows != null && i < rows.getChildCount(); i++) {
                if (product.equals(text(rows.getChildAt(i), R.id.tv_product_name))) found[0] = rows.getChildAt(i);
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Depth-first: returns the view itself if it is a RecyclerView, otherwise the first one found
     * among its descendants in child order, or null if there is none.
     */
    private static RecyclerView firstList(View view) {
        if (view instanceof RecyclerView) return (RecyclerView) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; partial matches do not
     * count.
     */
    private static boolean hasText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) return true;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            if (hasText(((android.view.ViewGroup) view).getChildAt(i), text)) return true;
        }
        return false;
    }

    /**
     * Expects the view with this id under view to be a TextView.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private String selectedTab() {
        TabLayout tabs = home.findViewById(R.id.tb);
        // String.valueOf turns a tab with no text into "null" instead of throwing.
        return String.valueOf(tabs.getTabAt(tabs.getSelectedTabPosition()).getText());
    }

    @Test
    public void submenuLinkOpensTheCategoryWithTheStorePrices() {
        // Submenu 12 opens on the Sides tab, with the stub store's prices: Fries at 0.6 and
        // Coleslaw at 0.4.
        View fries = open("brandapp://submenu?submenuId=12", "Fries");
        assertEquals("Sides", selectedTab());
        assertEquals("0.6 BHD", text(fries, R.id.tv_product_price));
        assertEquals("0.4 BHD", text(row("Coleslaw"), R.id.tv_product_price));
        // The configurable product's sheet names it at that price.
        row("Coleslaw").findViewById(R.id.tv_count).performClick();
        // The sheet's line joins the name and the price with two spaces.
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Coleslaw  0.4 BHD"));
    }

    /** Another store kept (home takes its price config): the menu shows its prices. */
    @Test
    public void aChangeOfStoreShowsTheMenuAtTheNewStoresPrices() {
        // The first store gives Fries at 0.6. After store 102 is saved and home restarts, the
        // price config must become PC-B, under which Fries shows 0.7.
        assertEquals("0.6 BHD", text(open("brandapp://submenu?submenuId=12", "Fries"), R.id.tv_product_price));
        PrefManager.getInstance().saveSavedAddress(new com.google.gson.Gson().fromJson("{deliveryType:1,store:{storeId:102,nameEn:'Riffa'}}",
                com.torlevex.api.model.SavedAddress.class));
        controller.pause().stop().destroy();
        // The cart's lines are read only after the new store's prices could have answered.
        java.util.concurrent.CountDownLatch hold = new java.util.concurrent.CountDownLatch(1);
        // Eight tasks blocked on the latch occupy the database's query executor, so work queued on
        // it after them waits until countDown.
        for (int i = 0; i < 8; i++) {
            app.common.core.shared.support.util.AppContainer.getInstance().getDatabase().getQueryExecutor().execute(() -> {
                try { hold.await(); } catch (InterruptedException e) { throw new AssertionError(e); }
            });
        }
        home = (controller = Robolectric.buildActivity(HomeActivity.class).setup()).get();
        // Half a second plus an idle give the new activity time to ask for the new store's prices
        // before the latch opens.
        try { Thread.sleep(500); } catch (InterruptedException e) { throw new AssertionError(e); }
        shadowOf(Looper.getMainLooper()).idle();
        hold.countDown();
        // The saved price config switching to PC-B shows that the new store's prices were taken.
        waitFor(() -> "PC-B".equals(PrefManager.getInstance().getPriceConfig().getPriceConfig()));
        home.openCategory(12);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0.7 BHD", text(row("Fries"), R.id.tv_product_price));
    }

    /** Two categories priced before the main thread runs (Buckets' and Meals' tabs picked in turn): each page shows its products. */
    @Test
    public void twoCategoriesPricedTogetherBothShowTheirProducts() throws Exception {
        open("brandapp://submenu?submenuId=12", "Fries");
        MenuFragment menu = (MenuFragment) screen();
        // Pages 1 and 2 need views before their tabs are selected, because products(...) reads
        // through requireView, which throws without one.
        waitFor(() -> menu.pagerAdapter.pages.get(1).getView() != null && menu.pagerAdapter.pages.get(2).getView() != null);
        TabLayout tabs = home.findViewById(R.id.tb);
        tabs.getTabAt(1).select();
        tabs.getTabAt(2).select();
        // productsMap is polled from the test thread without idling the main looper, so both
        // categories 10 and 11 are priced before any main-thread handling runs. This loop gives up
        // silently after about 5 s; only the final waitFor decides the test.
        java.util.Map<Integer, ?> priced = AppContainer.getInstance().dashboardData.productsMap;
        for (int i = 0; i < 500 && !(priced.containsKey(10) && priced.containsKey(11)); i++) Thread.sleep(10);
        Thread.sleep(100);
        waitFor(() -> products(menu, 1) > 0 && products(menu, 2) > 0);
    }

    /**
     * Item count of the product list adapter on the given pager page.
     */
    private static int products(MenuFragment menu, int page) {
        return ((RecyclerView) menu.pagerAdapter.pages.get(page).requireView().findViewById(R.id.rv_products)).getAdapter().getItemCount();
    }

    @Test
    public void megaMenuJumpsToAnotherCategory() {
        open("brandapp://submenu?submenuId=12", "Fries");
        home.findViewById(R.id.tv_mega_menu).performClick();
        // The mega menu's list is the first RecyclerView in the dialog's window.
        RecyclerView list = firstList(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        waitFor(() -> list.getChildCount() > 0);
        // Every row whose title starts with "Meals" is clicked.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (((TextView) list.getChildAt(i).findViewById(R.id.tv_title)).getText().toString().startsWith("Meals")) list.getChildAt(i).performClick();
        }
        // Finding the meal's row shows that the jump landed on that category's page.
        row("Zinger meal");
        assertEquals("Meals", selectedTab());
    }

    @Test
    public void addRaiseAndLowerShowInTheCartBarWhichOpensTheCart() {
        View fries = open("brandapp://submenu?submenuId=12", "Fries");
        TextView count = home.findViewById(R.id.tv_items);
        TextView total = home.findViewById(R.id.tv_price);
        // Each count handed to the bar comes once the rows' copy of the cart holds as many.
        List<String> behind = new ArrayList<>();
        // Each cart-count event is compared with the rows' cart copy at that moment. A mismatch is
        // recorded as "rows for count"; for example, "0 for 1" means the bar heard of the first
        // add before the rows' list held it.
        new ViewModelProvider(home).get(MenuViewModel.class).getCartCount().observeForever(counted -> {
            int rows = CartUtils.getTotalQuantity(AppContainer.getInstance().dashboardData.cartTablesLiveData.getValue());
            if (rows != counted.peekContent()) behind.add(rows + " for " + counted.peekContent());
        });
        fries.findViewById(R.id.tv_count).performClick();
        waitFor(() -> count.getText().toString().equals("1"));
        fries.findViewById(R.id.tv_plus).performClick();
        // Two Fries at 0.6 each give a total of 1.2; removing one brings it back to 0.6.
        waitFor(() -> count.getText().toString().equals("2") && total.getText().toString().contains("1.2"));
        fries.findViewById(R.id.tv_minus).performClick();
        waitFor(() -> count.getText().toString().equals("1") && total.getText().toString().contains("0.6"));
        assertEquals("1", text(fries, R.id.tv_count));
        // An empty list means no count event ever ran ahead of the rows' copy of the cart.
        assertEquals("[]", behind.toString());
        // Tapping the bar replaces the menu with the cart.
        home.findViewById(R.id.cl_view_cart).performClick();
        waitFor(() -> screen() instanceof CartFragment);
    }

    @Test
    public void ltoLimitReachedKeepsTheOldQuantity() throws Exception {
        // Submenu 11 shows the meal, which is product 2.
        View meal = open("brandapp://submenu?submenuId=11", "Zinger meal");
        // The config's limit (BH): one of a limited offer at a time.
        waitForConfig();
        meal.findViewById(R.id.tv_count).performClick();
        waitFor(() -> text(meal, R.id.tv_count).equals("1") && ((TextView) home.findViewById(R.id.tv_items)).getText().toString().equals("1"));
        meal.findViewById(R.id.tv_plus).performClick();
        // A single idle: the second unit is refused, the row keeps 1, and a dialog carries the
        // limit's message.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1", text(meal, R.id.tv_count));
        // The config's message says why, its limit filled in.
        assertEquals("Only 1 of this offer can be ordered at a time",
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        // The database agrees: product 2's total quantity in the cart is still 1.
        assertEquals(1, (int) Executors.newSingleThreadExecutor().submit(() ->
                AppContainer.getInstance().dataManager.getDBManager().getCartTableDao().getTotalQuantityProduct(ActivityHolder.toPrimaryId(2))).get());
    }

    @Test
    public void theMenuOpenedAgainShowsAndRaisesTheCartsQuantity() throws Exception {
        View fries = open("brandapp://submenu?submenuId=12", "Fries");
        fries.findViewById(R.id.tv_count).performClick();
        waitFor(() -> text(fries, R.id.tv_count).equals("1"));
        fries.findViewById(R.id.tv_plus).performClick();
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_items)).getText().toString().equals("2"));
        // Reopening the category builds new rows, which read their count from the cart.
        home.openCategory(12);
        shadowOf(Looper.getMainLooper()).idle();
        View again = row("Fries");
        waitFor(() -> text(again, R.id.tv_count).equals("2"));
        again.findViewById(R.id.tv_plus).performClick();
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_items)).getText().toString().equals("3"));
    }

    @Test
    public void favouriteIsMarkedFromItsRow() {
        signIn();
        View fries = open("brandapp://submenu?submenuId=12", "Fries");
        fries.findViewById(R.id.cb_favorite).performClick();
        // Fries is product 3, and the marked list holds it alone.
        waitFor(() -> Collections.singletonList(3).equals(AppContainer.getInstance().dashboardData.productIdLiveData.getValue()));
        // The profile's favourites show it, at the store's price.
        home.openProfile();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_my_favorites).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView favourites = home.findViewById(R.id.rv_favorite_products);
        waitFor(() -> favourites.getChildCount() == 1);
        // The favourites row prints the price with three decimals, unlike the menu's 0.6.
        assertEquals("Fries 0.600 BHD", ((TextView) favourites.getChildAt(0)).getText().toString());
        // After a Log out, the next user's favourites are their own: none.
        home.openProfile();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(R.id.tv_logout).performClick();
        // A different number signs in through TestWait, and its favourites list is empty.
        com.sydevan.me.TestWait.signIn("33167290");
        home.openFavorites();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_favorite_empty).getVisibility());
    }

    @Test
    public void aGuestsFavouriteIsRefusedWithItsReason() {
        View fries = open("brandapp://submenu?submenuId=12", "Fries");
        fries.findViewById(R.id.cb_favorite).performClick();
        // A guest's tap brings up an AlertDialog instead of marking a favourite, and the list of
        // marked ids stays null.
        waitFor(() -> ShadowDialog.getLatestDialog() instanceof androidx.appcompat.app.AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("Session expired", message.getText().toString());
        assertTrue(AppContainer.getInstance().dashboardData.productIdLiveData.getValue() == null);
    }

    @Test
    public void favouritesShowTheirEmptyViewWhileNoneIsMarked() {
        home = (controller = Robolectric.buildActivity(HomeActivity.class).setup()).get();
        // Set on the main thread before opening, so the screen starts with no marked ids.
        AppContainer.getInstance().dashboardData.productIdLiveData.setValue(null);
        home.openFavorites();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_favorite_empty).getVisibility());
        // With a null list, the progress bar is hidden rather than left showing.
        assertEquals(View.GONE, home.findViewById(R.id.pb_favorite_products).getVisibility());
    }

    @Test
    public void highlightLinkMarksTheProduct() {
        // The highlight link names product 4 in category 12, and only that product's row becomes
        // activated.
        View coleslaw = open("brandapp://highlight?submenuId=12&productId=4", "Coleslaw");
        waitFor(coleslaw::isActivated);
        assertTrue(!row("Fries").isActivated());
    }

    @Test
    public void productPageAtTheStorePriceAddsItsProductToTheCartOnce() throws Exception {
        // Opened as a link that names no category (as the pickup link's): the store's price all the same.
        home = (controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://product?submenuId=0&productId=3"))).setup()).get();
        // Submenu 0 names no category, yet the title and price still come from product 3 at the
        // store's price of 0.6.
        TextView title = home.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().toString().equals("Fries"));
        assertTrue(((TextView) home.findViewById(R.id.tv_price)).getText().toString().contains("0.6"));
        // "Add to cart": the cart opens with the product, at that price.
        home.findViewById(R.id.tv_add_to_cart).performClick();
        waitFor(() -> screen() instanceof CartFragment && hasText(home.findViewById(R.id.ll_cart_items), "Fries"));
        assertTrue(hasText(home.findViewById(R.id.ll_cart_items), "0.600 BHD"));
        // The menu's cart bar counts it; opening the cart again takes nothing more.
        home.openCategory(12);
        shadowOf(Looper.getMainLooper()).idle();
        row("Fries");
        // The bar showing one item means the product page's add reached the shared cart.
        waitFor(() -> ((TextView) home.findViewById(R.id.tv_items)).getText().toString().equals("1"));
        home.openCart();
        waitFor(() -> screen() instanceof CartFragment && hasText(home.findViewById(R.id.ll_cart_items), "Fries"));
        // Opening the cart a second time adds no line, so the database holds a single unit of
        // product 3.
        assertEquals(1, (int) Executors.newSingleThreadExecutor().submit(() ->
                AppContainer.getInstance().dataManager.getDBManager().getCartTableDao().getTotalQuantityProduct(ActivityHolder.toPrimaryId(3))).get());
    }

    @Test
    public void anUnknownProductsPageSaysSo() {
        home = (controller = Robolectric.buildActivity(HomeActivity.class,
                new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://product?submenuId=12&productId=999"))).setup()).get();
        TextView title = home.findViewById(R.id.tv_title);
        waitFor(() -> title.getText().toString().equals("Not Found"));
    }

    /** Home's best sellers follow the products this browser added on the menu. */
    @Test
    public void aProductAddedOnTheMenuLeadsHomesBestSellers() throws Exception {
        // The server object is kept so the test can read the events it received.
        StubServer server = StubServer.start(StubServer.DEFAULT_PORT);
        home = (controller = Robolectric.buildActivity(HomeActivity.class).setup()).get();
        // Waits for a personalization browser id to be assigned, because events are looked up by
        // it.
        waitFor(() -> !"".equals(CountryPrefManager.Companion.getInstance().getPersonalizationBrowserId()));
        home.openCategory(12);
        shadowOf(Looper.getMainLooper()).idle();
        View coleslaw = row("Coleslaw");
        coleslaw.findViewById(R.id.tv_count).performClick();
        // An ADD event under that id shows the stub received the add. A second home activity must
        // then list Coleslaw first among its best sellers.
        waitFor(() -> server.events(CountryPrefManager.Companion.getInstance().getPersonalizationBrowserId())
                .stream().anyMatch(event -> event.get("type").getAsString().equals("ADD")));
        HomeActivity again = Robolectric.buildActivity(HomeActivity.class).setup().get();
        RecyclerView bestSellers = again.findViewById(R.id.rv_best_sellers);
        waitFor(() -> bestSellers.getChildCount() > 0 && "Coleslaw".equals(text(bestSellers.getChildAt(0), R.id.tv_product_name)));
    }

    @Test
    public void progressiveCouponShowsTheNextTierUnlocksAndApplies() {
        signIn();
        View fries = openAfterConfig();
        TextView title = home.findViewById(R.id.tv_tittle);
        TextView subtitle = home.findViewById(R.id.tv_sub_title);
        // Pickup's one tier: 0.5 off from 4.0.
        waitFor(() -> title.getText().toString().equals("Save up to BHD 0.5"));
        assertEquals("Add items to your cart to start saving", subtitle.getText().toString());
        fries.findViewById(R.id.tv_count).performClick();
        // One Fries at 0.6 leaves 4.0 − 0.6 = 3.4 to reach the tier.
        waitFor(() -> subtitle.getText().toString().equals("Add BHD 3.4 more to save BHD 0.5"));
        // quantity copies i because the lambda needs an effectively final value, and each tap is
        // awaited before the next. Seven Fries reach 7 × 0.6 = 4.2.
        for (int i = 2; i <= 7; i++) {
            int quantity = i;
            fries.findViewById(R.id.tv_plus).performClick();
            waitFor(() -> text(fries, R.id.tv_count).equals(String.valueOf(quantity)));
        }
        // 4.2 reaches the tier: no "add more" line; applying it keeps its coupon.
        waitFor(() -> subtitle.getVisibility() == View.INVISIBLE);
        assertTrue(home.findViewById(R.id.tv_apply_btn).isShown());
        home.findViewById(R.id.tv_apply_btn).performClick();
        // Applying the coupon selects tier PC-P1 and saves PROGRESSIVE as the parent coupon code;
        // the terms dialog then names code SAVE1.
        assertEquals("PC-P1", ((MenuFragment) screen()).progressiveCouponViewModel.getSelectedCouponId());
        assertEquals("PROGRESSIVE", PrefManager.getInstance().getParentCouponCode());
        home.findViewById(R.id.tv_coupon_t_n).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SAVE1"));
    }

    /** With an empty cart, the tier the banner shows is kept with the banner's texts (LiveDataObserver 3). */
    @Test
    public void theMenuKeepsTheCouponItsBannerShows() {
        signIn();
        openAfterConfig();
        com.sydevan.me.ui.home.menu.progressive_coupon.ProgressiveCouponViewModel coupons = ((MenuFragment) screen()).progressiveCouponViewModel;
        // shownCoupon is set only once the banner has been drawn, so it is polled rather than read
        // at once.
        waitFor(() -> coupons.shownCoupon != null);
        assertEquals("SAVE1", coupons.shownCoupon.getCouponCode());
        assertEquals("Save up to BHD 0.5", coupons.shownTitle);
        assertEquals("Add items to your cart to start saving", coupons.shownDescription);
    }

    private static void signIn() {
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        // Signs in as 33001122 for the favourite and coupon tests, waiting only for the
        // repository's answer to land in the LiveData.
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001122"), otp);
        waitFor(() -> otp.getValue() != null);
    }

    @Test
    public void aCartThatReachesATierWhenTheMenuOpensIsShownItsCoupon() {
        signIn();
        View fries = openAfterConfig();
        TextView title = home.findViewById(R.id.tv_tittle);
        waitFor(() -> title.getText().toString().equals("Save up to BHD 0.5"));
        fries.findViewById(R.id.tv_count).performClick();
        waitFor(() -> text(fries, R.id.tv_count).equals("1"));
        for (int i = 2; i <= 7; i++) {
            int quantity = i;
            fries.findViewById(R.id.tv_plus).performClick();
            waitFor(() -> text(fries, R.id.tv_count).equals(String.valueOf(quantity)));
        }
        // Reached while on the menu (the check ran on the first cart it saw): nothing is shown.
        assertTrue(ShadowDialog.getLatestDialog() == null || !hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SAVE1"));
        // The menu opened again with the cart at 4.2: the tier it reaches is shown (checked once, as the cart comes).
        home.openCategory(12);
        // The new rows load with the 4.2 cart, and a dialog showing SAVE1 follows.
        row("Fries");
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "SAVE1"));
    }
}
