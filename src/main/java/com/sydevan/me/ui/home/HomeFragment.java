package com.sydevan.me.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.adapters.BestSellerAdapter;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.home.HomeWidget;
import com.torlevex.api.db.entity.home.HomeWidgets;
import com.torlevex.api.db.entity.home.HomeWidgetsUiDto;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.config.AddressSubType;
import com.torlevex.api.model.config.AddressTypeConfig;
import com.torlevex.api.model.homeresponse.Medium;
import com.torlevex.api.model.homeresponse.Product;
import com.torlevex.api.repo.LocationADPRepo;
import com.torlevex.qr.model.DeepLinkPickupData;
import com.sydevan.gms.map.LatLng;

import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.AppSchedulers;
import app.common.core.shared.support.util.DependencyHolder;
import app.common.core.shared.support.util.FailureMessages;
import app.common.core.shared.support.util.OnboardingController;
import app.common.core.shared.support.util.EventObserver;
import app.common.core.shared.support.util.InboxHelper;
import app.common.core.shared.support.util.LoginResultObserver2;
import app.common.core.shared.support.util.MenuCoordinator;
import app.common.core.shared.support.util.MenuViewModel;
import app.common.core.shared.support.util.PickupDeepLinkObserver;
import app.common.core.shared.support.util.PriceConfigObserver;
import app.common.core.shared.support.util.ProductQuantityTask;
import app.common.core.shared.support.util.QuantityLiveData;
import app.common.core.shared.support.util.ServiceModeHelper;
import common.MenuViewModelFactory;

/**
 * HomeActivity's home content: the hero banner and the category row (personalised once the
 * personalization service answers), the best-seller row, and the price-change warning while the
 * cart holds items. A pickup/QR link (linkType 11 in the arguments) adds its product to the cart and
 * preselects its store.
 */
public class HomeFragment extends Fragment implements BestSellerAdapter.ProductClickListener {
    public HomeViewModel homeViewModel;
    public List<CartTable> cartItems;
    public int cartCount;
    private HomeWidgetsUiDto home;
    private TextView heroBanner;
    private LinearLayout categories;

    public HomeFragment() {
        super(R.layout.fragment_home);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        homeViewModel = new ViewModelProvider(this).get(HomeViewModel.class);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        heroBanner = view.findViewById(R.id.tv_hero_banner);
        categories = view.findViewById(R.id.ll_categories);
        BestSellerAdapter bestSellerAdapter = new BestSellerAdapter(this);
        RecyclerView bestSellers = view.findViewById(R.id.rv_best_sellers);
        bestSellers.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        bestSellers.setAdapter(bestSellerAdapter);

        LifecycleOwner owner = getViewLifecycleOwner();
        homeViewModel.loadedResult.observe(owner, new EventObserver(homeViewModel, 3));
        homeViewModel.resultEvent.observe(owner, event -> show((HomeWidgetsUiDto) event.peekContent().getData()));
        setUpUserProfile(view);
        homeViewModel.widgetsManager.updatedWidget.observe(owner, widget -> show(home));
        homeViewModel.bestSellers.observe(owner, bestSellerAdapter::submit);
        homeViewModel.cartItems.observe(owner, items -> {
            cartItems = items;
            cartCount = items != null ? items.size() : 0;
        });
        homeViewModel.loadHome();
        setUpInbox(view);
        setUpAddressBar();
        setUpNudgeLogin();
        setUpFutureOrder();
        setUpActiveOrders(view);
        ((HomeActivity) requireActivity()).loyaltyFailure.observe(owner, new app.common.core.shared.support.util.EventDispatcher(this, 3));
        if (savedInstanceState == null && getArguments() != null && getArguments().getInt("linkType") == 11) {
            addLinkedProduct(getArguments());
        }
        // The location bar: the menu's view model (the activity's) works out which address screen opens.
        view.findViewById(R.id.tv_location_bar).setOnClickListener(v -> new ViewModelProvider(requireActivity(),
                new MenuViewModelFactory(new MenuCoordinator(AppContainer.getInstance())))
                .get(MenuViewModel.class).onChangeLocation(false));
        setUpOrderModes(view.findViewById(R.id.ll_order_modes));
    }

    /** The config's enabled sub types of its address types; a chosen one is kept as the service mode and its address screen opens. */
    private void setUpOrderModes(LinearLayout modes) {
        AppContainer.getInstance().configRepository.configLiveData.observe(getViewLifecycleOwner(), config -> {
            modes.removeAllViews();
            for (AddressTypeConfig type : config.getAddressTypes()) {
                for (AddressSubType subType : type.getSubType()) {
                    if (!subType.isEnable()) continue;
                    TextView mode = new TextView(requireContext());
                    mode.setText(subType.getLocalizedName());
                    mode.setPadding(0, 0, 32, 0);
                    mode.setOnClickListener(v -> {
                        ServiceModeHelper.setServiceMode(subType.getType());
                        new ViewModelProvider(requireActivity(), new MenuViewModelFactory(new MenuCoordinator(AppContainer.getInstance())))
                                .get(MenuViewModel.class).onChangeLocation(false, true);
                    });
                    modes.addView(mode);
                }
            }
        });
    }

    /**
     * The link is handled once (home's view is made again, back from the cart). Its store becomes the order's pickup
     * store as one confirmed on the pickup map does (the saved store, service mode STORE), whose prices are checked as home
     * checks them (the cart priced again at them); then its product is fetched
     * as the product page fetches it, at that store's prices; its quantity in the cart goes up by one
     * (ProductQuantityTask), and PickupDeepLinkObserver writes the cart. The link names no customization.
     */
    private void addLinkedProduct(Bundle link) {
        link.remove("linkType");
        if (link.getString("storeId") == null) {
            addLinkedProduct(link, null);
            return;
        }
        LatLng point = com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment.DEFAULT_POINT;
        new LocationADPRepo(AppContainer.getInstance().dataManager).getNearbyStores(point.latitude, point.longitude, "", stores -> {
            if (getView() == null) return;
            Store found = null;
            for (Store store : stores != null && stores.isSuccessful() ? stores.getData() : java.util.Collections.<Store>emptyList()) {
                if (String.valueOf(store.getStoreId()).equals(link.getString("storeId"))) found = store;
            }
            addLinkedProduct(link, found);
        });
    }

    private void addLinkedProduct(Bundle link, Store store) {
        if (store != null) {
            store.setAddressSubType("STORE");
            com.sydevan.me.data.preference.PrefManager.getInstance().saveSavedAddress(new com.torlevex.api.model.SavedAddress(1, store));
            ServiceModeHelper.setServiceMode("STORE");
            showSavedAddress();
            homeViewModel.checkPriceConfig();
            homeViewModel.loadHomeForKeptStore();
        }
        DeepLinkPickupData pickup = new DeepLinkPickupData(link.getString("storeId"), String.valueOf(link.getInt("product_id")));
        MenuViewModel menuViewModel = new ViewModelProvider(requireActivity(),
                new MenuViewModelFactory(new MenuCoordinator(AppContainer.getInstance()))).get(MenuViewModel.class);
        LifecycleOwner owner = getViewLifecycleOwner();
        menuViewModel.fetchProductDetail(link.getInt("product_id"), link.getInt("category_id")).observe(owner, event -> {
            ProductDbDto product = event.getContentIfNotHandled();
            if (product == null) return;
            QuantityLiveData quantity = new QuantityLiveData();
            quantity.observe(owner, new PickupDeepLinkObserver(this, new Event<>(null), product, pickup));
            AppSchedulers.background.scheduleDirect(new ProductQuantityTask(homeViewModel.widgetsManager, product, quantity));
        });
    }

    /** The price config kept when home was last left: a store changed elsewhere since has its cart priced there. */
    private com.torlevex.api.model.dpod.PriceConfigModel leftPriceConfig;

    @Override
    public void onPause() {
        super.onPause();
        leftPriceConfig = homeViewModel.getStoredPriceConfig();
    }

    /**
     * Each time home shows: the store's prices may have changed since the cart was priced (the config kept when home was
     * last left, else the one kept now); the app's config is fetched again while its status is FAILURE (its last load
     * failed, or the country changed); home's widgets are loaded again for a store kept since they were asked.
     */
    @Override
    public void onResume() {
        super.onResume();
        homeViewModel.checkPriceConfig().observe(getViewLifecycleOwner(), new PriceConfigObserver(this,
                leftPriceConfig != null ? leftPriceConfig : homeViewModel.getStoredPriceConfig()));
        if (AppContainer.getInstance().prefManager.getConfigStatus() == com.torlevex.api.model.base.Result.Status.FAILURE) {
            AppContainer.getInstance().configRepository.load();
        }
        // account: a guest logs in, a user opens the profile
        showLoginEntry(com.sydevan.me.data.preference.PrefManager.getInstance().isLoggedIn());
        refreshUserProfile(com.sydevan.me.data.preference.PrefManager.getInstance().isLoggedIn());
        homeViewModel.loadActiveOrders();
        inboxHelper.refresh();
        showSavedAddress();
        homeViewModel.loadHomeForKeptStore();
    }

    private void showLoginEntry(boolean loggedIn) {
        TextView entry = requireView().findViewById(R.id.tv_login_entry);
        entry.setText(loggedIn ? R.string.s_profile : R.string.s_login);
        requireView().findViewById(R.id.fcv_home_info).setVisibility(loggedIn ? View.GONE : View.VISIBLE);
        entry.setOnClickListener(v -> {
            if (loggedIn) ((HomeActivity) requireActivity()).openProfile();
            else ((HomeActivity) requireActivity()).openLogin();
        });
    }

    /** The hero banner shows the large banner's first tile; the category row one entry per tile of the call-flow widget, opening the menu at its category. */
    private void show(HomeWidgetsUiDto data) {
        home = data;
        for (HomeWidgets widgets : data.getHomeWidgets()) {
            HomeWidget widget = widgets.getHomeWidget();
            List<Medium> media = widget.getMedia();
            if ("LARGE_BANNER".equals(widget.getWidgetType()) && media != null && !media.isEmpty()) {
                heroBanner.setText(media.get(0).getRibbonText());
            } else if ("CALLFLOW".equals(widget.getWidgetType()) && media != null) {
                categories.removeAllViews();
                for (Medium medium : media) {
                    TextView category = new TextView(requireContext());
                    category.setText(medium.getRibbonText());
                    category.setPadding(0, 0, 32, 0);
                    category.setOnClickListener(v -> ((HomeActivity) requireActivity()).openCategory(medium.getAction().getCategoryId()));
                    categories.addView(category);
                }
            }
        }
    }

    /** A best seller opens its product page, through the app's product link. */
    @Override
    public void onBestSellerClicked(Product product) {
        openLink("brandapp://product?submenuId=" + product.getAction().getCategoryId() + "&productId=" + product.getAction().getId());
    }

    /** Opens the screen a brandapp:// link names, in HomeActivity. */
    public void openLink(String link) {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link), requireContext(), HomeActivity.class));
    }

    // notify: the inbox entry, with its badge of the inbox's message count
    public InboxHelper inboxHelper;
    public TextView inboxBadge;

    private void setUpInbox(View view) {
        inboxHelper = new InboxHelper();
        inboxBadge = view.findViewById(R.id.tv_inbox_badge);
        view.findViewById(R.id.fl_inbox).setOnClickListener(v -> ((HomeActivity) requireActivity()).openInbox());
        inboxHelper.inboxCount.observe(getViewLifecycleOwner(), count -> {
            inboxBadge.setText(String.valueOf(count));
            inboxBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        });
    }

    // the home nudge's login result; a user without a loyalty account sees it activated
    public boolean showAmrActivation;
    public OnboardingController onboardingController;

    private void setUpNudgeLogin() {
        homeViewModel.nudgeLogin.observe(getViewLifecycleOwner(), new LoginResultObserver2(this, 0));
        homeViewModel.loggedIn.observe(getViewLifecycleOwner(), this::showLoginEntry);
        // onboarding: home's loyalty login, verified at the brand (TaggedObserver 2), ends as the nudge's does
        onboardingController = new ViewModelProvider(requireActivity(), DependencyHolder.viewModelFactory()).get(OnboardingController.class);
        onboardingController.mediatorLiveData.observe(getViewLifecycleOwner(), new LoginResultObserver2(this, 0));
        onboardingController.failureResponseLiveData.observe(getViewLifecycleOwner(),
                new app.common.core.shared.support.util.EventObserver3(this, 4));
    }

    public void hideProgressDialog() {
        ((HomeActivity) requireActivity()).showProgress(false);
    }

    public void onLoginCompleted() {
        homeViewModel.loadHome();
    }

    public void showErrorMessage(String message) {
        android.widget.Toast.makeText(requireContext(), message, android.widget.Toast.LENGTH_SHORT).show();
    }

    // the signed-in user's greeting, from their profile (EventObserver kind 2)
    private View loader;
    private TextView greeting;

    private void setUpUserProfile(View view) {
        loader = view.findViewById(R.id.pb_home_loader);
        greeting = view.findViewById(R.id.tv_user_greeting);
        homeViewModel.userProfile.observe(getViewLifecycleOwner(), new EventObserver(this, 2));
    }

    /** Each time home shows (after a login or a log out too): the signed-in user's profile is asked again; a guest is greeted by no name. */
    private void refreshUserProfile(boolean loggedIn) {
        greeting.setText(null);
        if (loggedIn) {
            loader.setVisibility(View.VISIBLE);
            homeViewModel.loadUserProfile();
        }
    }

    public void hideLoader() {
        loader.setVisibility(View.GONE);
    }

    /** A registered user is greeted by name (without one while their profile has none). */
    public void updateUserProfile(com.torlevex.api.model.onboarding.UserModel user, boolean registered) {
        greeting.setText(registered ? !android.text.TextUtils.isEmpty(user.getFirstName()) ? getString(R.string.home_greeting, user.getFirstName())
                : getString(R.string.home_greeting_no_name) : null);
        if (registered && user.getLoyaltyId() == null) offerLoyalty(user.getPhoneNumber());
    }

    // nudge: a signed-in user who is not yet a loyalty user (no loyalty account on their profile), where the config runs the
    // loyalty programme (amr_enabled), is offered its activation once for each such user (by number); with the terms ticked
    // its loyalty login runs for the user's number (TaggedObserver 2)
    private com.google.android.material.bottomsheet.BottomSheetDialog loyaltySheet;
    private final java.util.Set<String> loyaltyOffered = new java.util.HashSet<>();

    private void offerLoyalty(String number) {
        com.sydevan.me.data.preference.PrefManager prefs = com.sydevan.me.data.preference.PrefManager.getInstance();
        String code = com.sydevan.me.amrLogin.AmrLoginViewModel.COUNTRY_CODE;
        if (!prefs.isLoggedIn() || prefs.isLoyaltyUser() || !prefs.isAmrEnabled() || number == null || !number.startsWith(code) || !loyaltyOffered.add(number)) return;
        loyaltySheet = new com.google.android.material.bottomsheet.BottomSheetDialog(requireContext());
        com.solmeno.databinding.BottomsheetNonAmrLoginUserBinding sheet = com.solmeno.databinding.BottomsheetNonAmrLoginUserBinding.inflate(getLayoutInflater());
        sheet.ivClose.setOnClickListener(v -> loyaltySheet.dismiss());
        sheet.cbTerms.setOnCheckedChangeListener((box, checked) -> sheet.tvActivateAmr.setEnabled(checked));
        sheet.tvActivateAmr.setOnClickListener(v -> {
            loyaltySheet.dismiss();
            showAmrActivation = true;
            ((HomeActivity) requireActivity()).showProgress(true);
            com.solmeno.domain.model.request.LoginRequest request =
                    new com.solmeno.domain.model.request.LoginRequest(code, number.substring(code.length()), null, null, null);
            homeViewModel.loyaltyLogin(request).observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.TaggedObserver(2, this, request));
        });
        loyaltySheet.setContentView(sheet.getRoot());
        loyaltySheet.show();
    }

    // screensA: the location bar shows the address last saved or chosen (FragmentChangeObserver, default type)
    private void setUpAddressBar() {
        ((HomeActivity) requireActivity()).addressChanged.observe(getViewLifecycleOwner(),
                new app.common.core.shared.support.util.FragmentChangeObserver(this, 2));
    }

    public void onAddressChanged(com.torlevex.api.db.entity.address.Address address) {
        ((TextView) requireView().findViewById(R.id.tv_location_bar)).setText(address.getAddress());
    }

    private void showSavedAddress() {
        ((TextView) requireView().findViewById(R.id.tv_location_bar)).setText(getSavedAddressName() != null ? getSavedAddressName() : getString(R.string.change_location));
    }

    /** The kept store of a store mode, else the kept delivery address (home's bar, checkout's address row); null: none kept. */
    public static String getSavedAddressName() {
        com.torlevex.api.model.SavedAddress saved = com.sydevan.me.data.preference.PrefManager.getInstance().getSavedAddress();
        if (saved == null) return null;
        return saved.getStore() != null ? saved.getStore().getNameEn() : saved.getAddress().getAddress();
    }

    // future-order prompt: the user's latest order, while it is a future order not started, offers a new time
    public com.sydevan.me.ui.bottomsheets.BottomSheetFutureOrderPrompt futureOrderPrompt;

    private void setUpFutureOrder() {
        homeViewModel.latestOrderId.observe(getViewLifecycleOwner(), orderId -> homeViewModel.loadOrder(orderId)
                .observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.EventObserver2(this, orderId, 0)));
        if (com.sydevan.me.data.preference.PrefManager.getInstance().isLoggedIn()) homeViewModel.loadLatestOrder();
    }

    // the orders on their way; a row's "Track order" opens its tracking, a card its order
    private void setUpActiveOrders(View view) {
        HomeActionHandler trackOrders = new HomeActionHandler(this);
        RecyclerView rows = view.findViewById(R.id.rv_track_orders);
        rows.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        rows.setAdapter(trackOrders);
        com.app.ridertrackinglibrary.homeordertrackingwidget.OrderTrackingAdapter cards =
                new com.app.ridertrackinglibrary.homeordertrackingwidget.OrderTrackingAdapter(
                        order -> ((HomeActivity) requireActivity()).openOrder(order.getOrderId()));
        RecyclerView widget = com.app.ridertrackinglibrary.databinding.LayoutWidgetOrderTrackingBinding
                .bind(view.findViewById(R.id.order_tracking_widget)).orderTrackingRecyclerView;
        widget.setLayoutManager(new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false));
        widget.setAdapter(cards);
        homeViewModel.activeOrders.observe(getViewLifecycleOwner(), orders -> {
            trackOrders.submit(orders);
            cards.submit(orders);
        });
        homeViewModel.trackOrderEvent.observe(getViewLifecycleOwner(), event -> {
            com.torlevex.api.model.order.OrderHistoryList order = event.getContentIfNotHandled();
            if (order != null) ((HomeActivity) requireActivity()).openTracking(order.getOrderId(), order.getKey());
        });
        view.findViewById(R.id.tv_faq).setOnClickListener(v -> ((HomeActivity) requireActivity()).openFaq());
    }

    // a failure of home's loyalty login (EventObserver3, kind 4)
    public void showFailure(FailureResponse failure) {
        showErrorMessage(FailureMessages.getDisplayMessage(failure));
    }
}
