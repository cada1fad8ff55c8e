package com.sydevan.me.ui.home;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.gson.Gson;
import com.kfc.bahrain.R;
import com.sydevan.me.App;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.db.entity.home.HomeWidgetsUiDto;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;
import com.torlevex.api.listener.NetworkCallback;
import com.solmeno.data.remote.AMRApiManager;
import com.torlevex.api.model.dpod.PriceConfigModel;
import com.torlevex.api.model.homeresponse.Product;
import com.torlevex.api.model.personalization.CallflowResponseModel;
import com.torlevex.api.model.personalization.FriendlyIdResponseModel;
import com.torlevex.api.model.personalization.Params;
import com.torlevex.api.model.personalization.PersonalisedLargeBannerRequest;
import com.torlevex.api.network.PersonalizationManager;
import com.torlevex.api.repo.DPODAdpRepo;
import com.torlevex.api.repo.HomeAdpRepo;
import com.torlevex.api.repo.PersonalizationADPRepo;
import com.torlevex.preference.CountryPrefManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.HomeResultViewModel;
import app.common.core.shared.support.util.HomeWidgetsManager;
import app.common.core.shared.support.util.MenuCoordinator;

/**
 * Home's data: the home widgets of the API, personalised by the personalization service (hero banner,
 * category row, best sellers ranked for this browser), and the store's price config for the
 * price-change warning. cartItems follows the cart table's lines.
 */
public class HomeViewModel extends HomeResultViewModel {
    public final HomeWidgetsManager widgetsManager = new HomeWidgetsManager(AppContainer.getInstance());
    public final MutableLiveData<List<Product>> bestSellers = new MutableLiveData<>();
    public final LiveData<List<CartTable>> cartItems = widgetsManager.getSession().dataManager.getDBManager().getCartTableDao().getCartItems();
    private final MenuCoordinator menuCoordinator = new MenuCoordinator(widgetsManager.getSession());
    private final PrefManager prefs = PrefManager.getInstance();

    public String getPriceChangeTitle() {
        return prefs.preferences.getString("PRICE_CHANGE_TITLE", App.appContext.getString(R.string.price_change_title));
    }

    public String getPriceChangeMessage() {
        return prefs.preferences.getString("PRICE_CHANGE_MESSAGE", App.appContext.getString(R.string.price_change_message));
    }

    /** The price config the menu was last priced with. */
    public PriceConfigModel getStoredPriceConfig() {
        return prefs.getPriceConfig();
    }

    /** Sets the product's plain cart line to the new quantity at the product's price, as the menu does. */
    public void updateCartQuantity(ProductDbDto product, QuantityChange change, CustomizationTable customization) {
        float price = product.getSellingPrice() > 0 ? product.getSellingPrice() : product.getSpecialPrice();
        menuCoordinator.updateCartQuantity(Math.max(product.getOriginalPrice(), price), price, change, null,
                customization != null ? customization.getCustomization() : null, product);
    }

    /** The store home's widgets were last asked for. */
    private String homeStoreId;

    /** Home's widgets for the store kept now; an answer for a store no longer kept is dropped. */
    public void loadHome() {
        String storeId = homeStoreId = widgetsManager.getCurrentStoreId();
        new HomeAdpRepo(widgetsManager.getSession().dataManager).getHomeWidgets(storeId, result -> {
            if (result.getStatus() == Result.Status.SUCCESS && result.getData() != null && storeId.equals(widgetsManager.getCurrentStoreId())) {
                loadedResult.postValue(result);
            }
        });
    }

    /** Home's widgets again where the kept store is not the one they were asked for (a link's store, one kept elsewhere). */
    public void loadHomeForKeptStore() {
        if (!widgetsManager.getCurrentStoreId().equals(homeStoreId)) loadHome();
    }

    /** 2 is delivery (to an address); the other types order from a store. */
    private String orderMode() {
        SavedAddress address = widgetsManager.getSavedAddress();
        return address != null && address.getDeliveryType() == 2 ? "DELIVERY" : "PICKUP";
    }

    /**
     * Fetches the store's price config for the warning; it is kept as the one now in use once the cart's
     * lines are read (none priced under the old one, or the warning given). Another one than the kept one (a change of
     * store) has the menu and the cart priced again at it (MenuCoordinator.priceCart). An answer for a store no longer
     * kept (changed while it was asked) is dropped.
     */
    public LiveData<Event<PriceConfigModel>> checkPriceConfig() {
        MutableLiveData<Event<PriceConfigModel>> priceConfig = new MutableLiveData<>();
        String storeId = widgetsManager.getCurrentStoreId();
        if (!"0".equals(storeId)) {
            // Asked once the cart's lines are read, so that the answer can be kept.
            cartItems.observeForever(new androidx.lifecycle.Observer<List<CartTable>>() {
                @Override
                public void onChanged(List<CartTable> items) {
                    cartItems.removeObserver(this);
                    new DPODAdpRepo(widgetsManager.getSession().dataManager).hitMenuConfigApi(Integer.parseInt(storeId), orderMode(), result -> {
                        if (result.getStatus() == Result.Status.SUCCESS && result.getData() != null && storeId.equals(widgetsManager.getCurrentStoreId())) {
                            priceConfig.setValue(new Event<>(result.getData()));
                            PriceConfigModel kept = prefs.getPriceConfig();
                            prefs.savePriceConfig(result.getData());
                            if (kept == null || !result.getData().getPriceConfig().equalsIgnoreCase(kept.getPriceConfig())) {
                                menuCoordinator.priceCart(result.getData().getPriceConfig());
                            }
                        }
                    });
                }
            });
        }
        return priceConfig;
    }

    /** A store kept off home (checkout's address, the store map, dine-in): its prices are checked as home checks them. */
    public static void checkPriceConfig(androidx.fragment.app.FragmentActivity activity) {
        new androidx.lifecycle.ViewModelProvider(activity).get(HomeViewModel.class).checkPriceConfig();
    }

    /**
     * Home's view event goes first: it is sent even without a browser id, and the personalization
     * client's authenticator obtains and keeps one. Then the home config names the call flows.
     */
    private void personalize(HomeWidgetsUiDto home) {
        PersonalizationADPRepo repo = widgetsManager.personalizationRepo;
        repo.logViewEvents("HOME", view -> repo.logCallFlowEvents("home_config", null, config -> {
            FriendlyIdResponseModel ids = config != null && config.getData() != null ? config.getData().getFriendlyId() : null;
            if (ids == null) {
                return;
            }
            CountryPrefManager.Companion.getInstance().saveString("PersonalizationFriendlyIds", new Gson().toJson(ids));
            if (Boolean.TRUE.equals(ids.getHome_hero_banner_enable())) {
                repo.callFlowForLargeBanner(bannerRequest(ids.getHome_hero_banner_friendly_id()),
                        banner -> widgetsManager.applyLargeBanner(home, banner != null ? banner.getData() : null));
            }
            if (Boolean.TRUE.equals(ids.getHome_category_enable())) {
                repo.logCallFlowEvents(ids.getHome_category_friendly_id(), null,
                        categories -> widgetsManager.applyCallflow(home, categories != null ? categories.getData() : null));
            }
            repo.logCallFlowEvents("kfc_best_sellers", null, ranking -> rankBestSellers(home, ranking));
        }));
    }

    private PersonalisedLargeBannerRequest bannerRequest(String friendlyId) {
        Map<String, Object> map = PersonalizationManager.Instance.INSTANCE.getPersonalizationManagerInstance().getCallflowMap();
        String userId = prefs.getUserId() != null ? prefs.getUserId() : "";
        SavedAddress address = widgetsManager.getSavedAddress();
        return new PersonalisedLargeBannerRequest((String) map.get("clientKey"), (String) map.get("browserId"), "MOBILE_APP",
                (String) map.get("language"), (String) map.get("currencyCode"), (String) map.get("pointOfSale"), friendlyId,
                new Params(userId, orderMode(), 0, Integer.parseInt(widgetsManager.getCurrentStoreId()), "HOME",
                        prefs.isLoyaltyUser(), prefs.isLoggedIn()));
    }

    /** The best-seller widget's products, in the order the call flow ranks them for this browser. */
    private void rankBestSellers(HomeWidgetsUiDto home, Result<CallflowResponseModel> ranking) {
        List<String> ids = ranking != null && ranking.getData() != null ? ranking.getData().getProductIds() : null;
        for (HomeWidgets widgets : home.getHomeWidgets()) {
            if ("BEST_SELLERS".equals(widgets.getHomeWidget().getWidgetType()) && widgets.getHomeWidget().getProducts() != null) {
                List<Product> products = new ArrayList<>(widgets.getHomeWidget().getProducts());
                if (ids != null) {
                    products.sort((a, b) -> rank(ids, a) - rank(ids, b));
                }
                // Only the home loaded last (a view made again is given an earlier store's, personalised anew) is shown.
                if (loadedResult.getValue() != null && loadedResult.getValue().getData() == home) bestSellers.postValue(products);
            }
        }
    }

    private static int rank(List<String> ids, Product product) {
        int index = ids.indexOf(String.valueOf(product.getAction().getId()));
        return index < 0 ? ids.size() : index;
    }

    // orders part: DeferredUpdater's refresh of home
    public void refresh() {
        loadHome();
    }

    // the home nudge's login (the number verified at the brand after the loyalty OTP), observed by LoginResultObserver2
    public final MutableLiveData<Event<Result<UserModel>>> nudgeLogin = new MutableLiveData<>();
    public final MutableLiveData<Boolean> loggedIn = new MutableLiveData<>();

    public void setLoggedIn(boolean loggedIn) {
        this.loggedIn.setValue(loggedIn);
    }

    public void verifyAtBrand(VerifyAtBrandRequest request) {
        AMRApiManager.Instance.INSTANCE.getAmrApiManagerInstance().getAmrPelroliaService().verifyAtBrand(request)
                .enqueue(new NetworkCallback<UserModel>() {
                    @Override
                    public void onResponse(Result<UserModel> result) {
                        nudgeLogin.setValue(new Event<>(result));
                    }
                });
    }

    /** Home's loyalty login (the nudge's activation) for the number. */
    public LiveData<com.solmeno.common.base_response.Result<com.solmeno.domain.model.response.LoginResponse>> loyaltyLogin(com.solmeno.domain.model.request.LoginRequest request) {
        return new com.solmeno.domain.use_case.login.LoginUseCase(new com.solmeno.data.repository.SolmeNoLoginFlowRepositoryImpl(
                AMRApiManager.Instance.INSTANCE.getAmrApiManagerInstance().getAmrPelroliaService())).login(request);
    }

    /** Home's repository: the signed-in user as the server keeps it, and home personalised once loaded. */
    public class UserRepository implements Repository {
        public void refreshUser() {
            new com.torlevex.api.repo.ProfileAdpRepo(AppContainer.getInstance().dataManager).getProfileData(result -> {
                if (result.isSuccessful() && !result.getData().isEmpty()) PrefManager.getInstance().saveUser(result.getData().get(0));
            });
        }

        @Override
        public void onResultLoaded() {
            personalize((HomeWidgetsUiDto) loadedResult.getValue().getData());
        }
    }

    // home's result is personalised once loaded (EventObserver's last kind); the user's profile (kind 2)
    public final MutableLiveData<Event<List<com.torlevex.api.model.onboarding.UserModel>>> userProfile = new MutableLiveData<>();

    public HomeViewModel() {
        repository = new UserRepository();
    }

    /** An answer that comes after a Log out is dropped. */
    public void loadUserProfile() {
        new com.torlevex.api.repo.ProfileAdpRepo(AppContainer.getInstance().dataManager).getProfileData(result -> {
            if (result != null && result.isSuccessful() && prefs.isLoggedIn()) userProfile.postValue(new Event<>(result.getData()));
        });
    }

    // future-order prompt: the id of the user's latest order, its details (EventObserver2 kind 0), and the order home keeps current
    public final MutableLiveData<String> latestOrderId = new MutableLiveData<>();
    public final MutableLiveData<Result<com.torlevex.api.model.checkoutapi.OrderInfo>> order = new MutableLiveData<>();
    private final com.torlevex.api.repo.OrderAdpRepo orderRepository = new com.torlevex.api.repo.OrderAdpRepo(AppContainer.getInstance().networkService);

    /** The history lists the newest order first; an answer that comes after a Log out is dropped. */
    public void loadLatestOrder() {
        orderRepository.getOrderHistoryApi(1, 1, result -> {
            if (result != null && result.isSuccessful() && prefs.isLoggedIn() && result.getData() != null && !result.getData().getOrders().isEmpty()) {
                latestOrderId.setValue(result.getData().getOrders().get(0).getOrderId());
            }
        });
    }

    public LiveData<Event<Result<com.torlevex.api.model.checkoutapi.OrderInfo>>> loadOrder(String orderId) {
        MutableLiveData<Event<Result<com.torlevex.api.model.checkoutapi.OrderInfo>>> details = new MutableLiveData<>();
        orderRepository.getOrderDetails(orderId, result -> details.setValue(new Event<>(result)));
        return details;
    }

    /** Home has no order widget to shimmer or progress; the order's latest details are kept in order. */
    public void refreshOrder(String orderId, boolean showShimmer, boolean showProgress) {
        if (orderId != null) orderRepository.getOrderDetails(orderId, order::setValue);
    }

    public LiveData<Result<com.torlevex.api.model.checkoutapi.OrderInfo>> rescheduleOrder(String orderId, String scheduleDate) {
        MutableLiveData<Result<com.torlevex.api.model.checkoutapi.OrderInfo>> result = new MutableLiveData<>();
        orderRepository.callAdvanceOrderRescheduleApi(orderId, scheduleDate, result);
        return result;
    }

    // the signed-in user's orders not yet delivered (home's track-order rows and tracking cards)
    public final MutableLiveData<List<com.torlevex.api.model.order.OrderHistoryList>> activeOrders = new MutableLiveData<>();
    public final MutableLiveData<Event<com.torlevex.api.model.order.OrderHistoryList>> trackOrderEvent = new MutableLiveData<>();

    /** A guest has none; an answer that comes after a Log out is dropped. */
    public void loadActiveOrders() {
        if (!PrefManager.getInstance().isLoggedIn()) {
            activeOrders.setValue(new ArrayList<>());
            return;
        }
        new app.common.core.shared.support.util.OrderRepoHolder(AppContainer.getInstance()).orderApi.getOrderHistoryApi(1, 0, result -> {
            if (result == null || !result.isSuccessful() || !prefs.isLoggedIn()) return;
            List<com.torlevex.api.model.order.OrderHistoryList> active = new ArrayList<>();
            for (com.torlevex.api.model.order.OrderHistoryList order : result.getData().getOrders()) {
                if (!"DELIVERED".equals(order.getStatus())) active.add(order);
            }
            activeOrders.setValue(active);
        });
    }

    /** The order's rider tracking opens (home's "Track order"). */
    public void trackOrder(com.torlevex.api.model.order.OrderHistoryList order, String status) {
        trackOrderEvent.setValue(new Event<>(order));
    }

    /** The widget lookups still running end with home's view model. */
    @Override
    protected void onCleared() {
        widgetsManager.disposables.clear();
    }
}
