/*
 * Runs MenuViewModel's cart, favourite, offer-limit and menu calls end to end against the stub
 * server and the app's Room database, and waits on LiveData and database reads instead of mocking.
 * setUp reroutes the architecture components' task executor, stores the country and language
 * preferences, and calls addNumber through ProfileAdpRepo and waits for its result. Only after
 * that does it build the view model and empty the cart and product tables. Most tests first fetch
 * a product through fetchProductDetail, then change quantities or favourites, and poll with
 * waitFor until the asynchronous results reach the view model's LiveData or the tables.
 */
package app.common.core.shared.support.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.TaskExecutor;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.stub.StubServer;
import com.torlevex.api.db.DBManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.Customization;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductUiDto;
import com.torlevex.api.model.base.Event;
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
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

/** The menu's cart and favourite jobs through MenuViewModel (as MenuFragment drives it), Room and the stub server. */
@RunWith(RobolectricTestRunner.class)
public class MenuCartTest {
    private MenuViewModel viewModel;
    /**
     * The shared database from AppContainer, read and emptied through TestWait.onDb.
     */
    private DBManager db;

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT);
        // Retrofit answers on OkHttp's threads here: LiveData takes values there; Room's live queries run off the test thread.
        java.util.concurrent.Executor disk = java.util.concurrent.Executors.newSingleThreadExecutor();
        ArchTaskExecutor.getInstance().setDelegate(new TaskExecutor() {
            @Override public void executeOnDiskIO(Runnable runnable) { disk.execute(runnable); }
            @Override public void postToMainThread(Runnable runnable) { runnable.run(); }
            // Reporting every thread as main stops LiveData's main-thread checks from throwing
            // when setValue or observeForever runs on a network or executor thread.
            @Override public boolean isMainThread() { return true; }
        });
        // Set before anything else below runs, so every later call can read them.
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        CountryPrefManager.Companion.getInstance().saveString("appLanguage", "En");
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        // The number is added through the profile repository, and the test blocks until its result
        // arrives, before the view model exists.
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001122"), otp);
        waitFor(() -> otp.getValue() != null);
        viewModel = new MenuViewModel(new MenuCoordinator(AppContainer.getInstance()));
        db = AppContainer.getInstance().dataManager.getDBManager();
        // Both tables are emptied so that cart and product rows in each test start from nothing.
        com.sydevan.me.TestWait.onDb(() -> { db.getCartTableDao().dropTable(); db.getProductTableDao().dropTable(); return null; });
    }

    @After
    public void tearDown() {
        // Removing the delegate puts back the default executor, so the always-main stub does not
        // carry over into other test classes.
        ArchTaskExecutor.getInstance().setDelegate(null);
    }

    /** Runs the main looper until the condition holds (5 s at most). */
    private static void waitFor(BooleanSupplier condition) {
        // 500 passes of an idle plus a 10 ms sleep give the 5 s cap. The condition is checked
        // before each pass, so a condition that already holds returns without idling.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // This final check turns a timeout into a test failure instead of a silent pass.
        assertTrue("timed out", condition.getAsBoolean());
    }

    private int cartQuantity(int productId) {
        // Totals the product's quantity over all of its cart lines: with lines of 3 and 1 it gives
        // the 4 awaited in the customized test.
        return com.sydevan.me.TestWait.onDb(() -> db.getCartTableDao().getTotalQuantityProduct(ActivityHolder.toPrimaryId(productId)));
    }

    /** The product page's product: its detail and its price from the store's menu config. */
    private ProductDbDto product(int productId, int categoryId) {
        EventLiveData<Event<ProductDbDto>> detail = viewModel.fetchProductDetail(productId, categoryId);
        // The detail arrives asynchronously from the stub server, so the LiveData is polled until
        // it holds a value.
        waitFor(() -> detail.getValue() != null);
        return detail.getValue().peekContent();
    }

    @Test
    public void productIsAddedRaisedLoweredAndRemoved() throws Exception {
        AtomicReference<Integer> count = new AtomicReference<>();
        // Observed for the whole test, so the latest cart count the view model publishes is always
        // kept here.
        viewModel.getCartQuantityEvents().observeForever(e -> count.set(e.peekContent()));
        ProductDbDto fries = product(3, 12);
        // 0.6 per item is the price the test expects from the store's menu config; a quantity of 2
        // below therefore totals 1.2.
        assertEquals(0.6f, fries.getSellingPrice(), 0.001f);

        // The counts awaited below follow the first argument: 1, then 2, back to 1 and finally 0.
        // The flag is true when raising and false when lowering.
        viewModel.changeQuantity(fries, new QuantityChange(1, true), null);
        waitFor(() -> Integer.valueOf(1).equals(count.get()));
        // Its default choices are kept with it (SimpleAddTask).
        waitFor(() -> com.sydevan.me.TestWait.onDb(() -> db.getCustomizationTableDao().getCustomizationByPrimaryId(ActivityHolder.toProductKey(3))) != null);
        AtomicReference<Float> total = new AtomicReference<>();
        viewModel.getTotalPriceLiveData().observeForever(e -> total.set(e.peekContent()));
        viewModel.changeQuantity(fries, new QuantityChange(2, true), null);
        // 2 × 0.6 = 1.2, compared within a tolerance because float sums round.
        waitFor(() -> Integer.valueOf(2).equals(count.get()) && Math.abs(total.get() - 1.2f) < 0.001f);
        viewModel.changeQuantity(fries, new QuantityChange(1, false), null);
        waitFor(() -> Integer.valueOf(1).equals(count.get()));
        // Lowering updates the stored product row as well as the count, so the row's quantity is
        // awaited too.
        waitFor(() -> com.sydevan.me.TestWait.onDb(() -> db.getProductTableDao().getProductByPrimaryId(ActivityHolder.toProductKey(3))).getQuantity() == 1);

        // A quantity of 0 removes the product row entirely, which the next wait checks by
        // expecting null.
        viewModel.changeQuantity(fries, new QuantityChange(0, false), null);
        waitFor(() -> Integer.valueOf(0).equals(count.get()));
        waitFor(() -> com.sydevan.me.TestWait.onDb(() -> db.getProductTableDao().getProductByPrimaryId(ActivityHolder.toProductKey(3))) == null);
    }

    @Test
    public void customizedProductQuantity_raisesTheMatchingLineOrAddsOne() throws Exception {
        ProductDbDto fries = product(3, 12);
        // A customization built from the product itself, with the same 0.6 price, stands for the
        // plain line.
        CustomizationTable plain = new CustomizationTable();
        plain.customization = Customization.of(fries);
        plain.sellingPrice = 0.6f;
        viewModel.changeQuantity(fries, new QuantityChange(2, true), plain);
        waitFor(() -> cartQuantity(3) == 2);
        // Using the same customization raises the existing line to 3 instead of adding one, as the
        // two-line check at the end shows.
        viewModel.changeQuantity(fries, new QuantityChange(3, true), plain);
        waitFor(() -> cartQuantity(3) == 3);

        // A deep copy through Gson, so replacing its customization leaves plain untouched.
        CustomizationTable large = new Gson().fromJson(new Gson().toJson(plain), CustomizationTable.class);
        // Only the customization differs, with a selling price of 0.9, and that is enough for the
        // cart to start a second line.
        large.customization = new Gson().fromJson("{\"customizationUiDtoV1\":{\"sellingPrice\":0.9}}", Customization.class);
        viewModel.changeQuantity(fries, new QuantityChange(4, true), large);
        waitFor(() -> cartQuantity(3) == 4);
        List<CartTable> lines = com.sydevan.me.TestWait.onDb(() -> db.getCartTableDao().getCartsByPrimaryId(ActivityHolder.toPrimaryId(3)));
        // The plain line holds 3 and the new line holds 1, in that order, which makes up the 4
        // awaited above.
        assertEquals(2, lines.size());
        assertEquals(3, lines.get(0).getQuantity());
        assertEquals(1, lines.get(1).getQuantity());
    }

    @Test
    public void favouriteIsMarkedAndUnmarkedForTheUser() {
        // The user's favourite product ids are published on this shared LiveData, which the waits
        // below poll.
        MutableLiveData<List<Integer>> favourites = AppContainer.getInstance().dashboardData.productIdLiveData;
        ProductUiDto fries = new ProductUiDto(product(3, 12), null);
        viewModel.updateFavorite(fries, true);
        // Marking leaves the list as exactly [3]; unmarking must then leave it empty rather than
        // null.
        waitFor(() -> Collections.singletonList(3).equals(favourites.getValue()));
        viewModel.updateFavorite(fries, false);
        waitFor(() -> favourites.getValue() != null && favourites.getValue().isEmpty());
    }

    @Test
    public void refreshCart_givesTheStoredProductsTheirCartQuantity() throws Exception {
        ProductDbDto fries = product(3, 12);
        viewModel.changeQuantity(fries, new QuantityChange(2, true), null);
        waitFor(() -> cartQuantity(3) == 2);
        com.sydevan.me.TestWait.onDb(() -> {
            // The line is raised to 5 directly in the database, past the view model, so only
            // refreshCart can bring the product row's quantity up to match.
            CartTable line = db.getCartTableDao().getCartsByPrimaryId(ActivityHolder.toPrimaryId(3)).get(0);
            line.setQuantity(5);
            db.getCartTableDao().insert(line);
            return null;
        });
        AtomicReference<Boolean> refreshed = new AtomicReference<>(false);
        viewModel.refreshCart(() -> refreshed.set(true));
        // The callback only signals completion; the wait also needs the shared cart list to have
        // been published.
        waitFor(() -> refreshed.get() && AppContainer.getInstance().dashboardData.cartTablesLiveData.getValue() != null);
        waitFor(() -> com.sydevan.me.TestWait.onDb(() -> db.getProductTableDao().getProductByPrimaryId(ActivityHolder.toProductKey(3))).getQuantity() == 5);
    }

    @Test
    public void unknownProductId_isReportedAsAnError() {
        // No product with id 999 exists on the stub server, so the 404 response reaches the view
        // model's error LiveData.
        viewModel.fetchProductDetail(999, 12);
        waitFor(() -> viewModel.getErrorLiveData().getValue() != null);
        assertEquals(404, viewModel.getErrorLiveData().getValue().peekContent().getCode());
    }

    @Test
    public void ltoLimits_stopTheItemAndTheFullCart() throws Exception {
        // The app's config (BH): one of an offer at a time, one limited offer in the cart.
        AppContainer.getInstance().configRepository.load();
        waitFor(() -> PrefManager.getInstance().getConfigStatus() == Result.Status.SUCCESS);
        ProductDbDto meal = product(2, 11);
        List<String> dialogs = new java.util.ArrayList<>();
        com.sydevan.me.ui.custonviews.AddToCartView.CheckLtoLimitCallback callback = new com.sydevan.me.ui.custonviews.AddToCartView.CheckLtoLimitCallback() {
            @Override public void onSuccess() { dialogs.add("ok"); }
            @Override public void showErrorDialog(int limit, String message, String placeholder) { dialogs.add(limit + " " + message); }
        };
        // Asking for 1 passes. Asking for 3 breaks the one-at-a-time offer limit, so the callback
        // reports limit 1 with the item message, placeholder still unexpanded.
        viewModel.checkLtoLimit(1, meal, callback, "Menu");
        viewModel.checkLtoLimit(3, meal, callback, "Menu");
        // The menu's cart bar follows the cart's count, and with it the cart copy that the check sums.
        viewModel.getCartCount().observeForever(count -> { });
        viewModel.changeQuantity(meal, new QuantityChange(1, true), null);
        waitFor(() -> cartQuantity(2) == 1);
        MutableLiveData<List<CartTable>> carts = AppContainer.getInstance().dashboardData.cartTablesLiveData;
        // Waits until the shared cart copy holds exactly this one meal line, which is the copy the
        // limit check reads.
        waitFor(() -> carts.getValue() != null && carts.getValue().size() == 1 && carts.getValue().get(0).getProductId() == 2);
        // With one limited offer already in the cart, even a quantity of 1 now trips the cart
        // limit.
        viewModel.checkLtoLimit(1, meal, callback, "Menu");
        // The messages are compared with their ${...} placeholders unexpanded, as the callback
        // receives them.
        assertEquals(java.util.Arrays.asList("ok", "1 Only ${ltoItemLimit} of this offer can be ordered at a time",
                "1 Only ${ltoCartLimit} limited offer can be in the cart"), dialogs);
    }

    @Test
    public void menuIsBrowsedByCategory_withTheStoresPrices() {
        // The unchanged menu config (MenuConfigCallback) has its price config refreshed and kept.
        MenuConfigViewModel config = new MenuConfigViewModel(new MenuRepository(AppContainer.getInstance()));
        // Store 101's menu config is fetched for delivery, and its callback fills
        // config.priceConfig, which the wait below polls.
        new com.torlevex.api.repo.DPODAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).hitMenuConfigDetailApi(0, "DELIVERY",
                new MenuConfigCallback(config, new com.torlevex.api.model.dpod.MenuConfigModel("MC-101", "PC-A", 7, 101), "101",
                        Collections.emptyList(), "DELIVERY", true, 20, "menu"));
        waitFor(() -> config.priceConfig.getValue() != null);

        CombinedLiveData<com.torlevex.api.model.menu.CategoryAndTagModel> categories = viewModel.fetchCategories();
        waitFor(() -> categories.getValue() != null);
        com.torlevex.api.model.menu.CategoryAndTagModel menu = categories.getValue();
        assertEquals(1, menu.getTags().get(0).getPosition());
        assertEquals(3, viewModel.getCategoryModels().size());
        // The category with id 100 comes last in the combined list.
        assertEquals(100, menu.getCategoryModels().get(menu.getCategoryModels().size() - 1).getId());

        viewModel.fetchCategoryDetail(12);
        // Category detail loads asynchronously, so its products are polled until the view model
        // holds them.
        waitFor(() -> viewModel.getProductsByCategory(12) != null);
        List<ProductUiDto> sides = viewModel.getProductsByCategory(12);
        assertEquals(2, sides.size());
        // The second side's price, 0.4, is the one the price config fetched at the start of this
        // test is expected to give.
        assertEquals(0.4f, sides.get(1).getProductDbDto().getSellingPrice(), 0.001f);
    }
}
