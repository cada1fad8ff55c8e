package com.sydevan.me.ui.home;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.bahrain.R;
import com.sydevan.me.App;
import com.sydevan.me.data.db.entity.ImageEtag;
import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.promotions.Deal;

import java.util.HashMap;
import java.util.List;

import com.sydevan.me.ui.MenuBaseFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.menu.menudetail.CustomizeItemsFragmentMenu;

import com.pelrolia.sdk.presentation.all_offer.AllOffersFragment;
import com.pelrolia.sdk.presentation.all_offer.ILoyaltyOffersHost;

import app.common.core.shared.support.util.AppUtilsKt;
import app.common.core.shared.support.util.MegaMenuAdapter;
import app.lib.core.common.support.util.BaseActivity;

/**
 * The launcher: hosts the app's screens in {@code R.id.fl_full_menu_container} and takes the
 * brandapp:// links that AppUtils parses.
 */
public class HomeActivity extends BaseActivity implements MenuFragment.MenuHost, MenuBaseFragment.Host, ILoyaltyOffersHost, CheckOutFragment.Host,
        app.common.core.shared.support.util.LoginHost, CartFragment.CartController, com.sydevan.me.ui.home.profile.ProfileFragment.ProfileController,
        com.sydevan.me.ui.home.location.addlocation.LocationFragment.LocationHost,
        com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment.AddressListener,
        com.clevertap.android.sdk.displayunits.DisplayUnitListener {

    public static int requestCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // The app's start: its config is fetched (for the kept country, else the server's default country).
        app.common.core.shared.support.util.AppContainer.getInstance().configRepository.load();
        app.common.core.shared.support.util.DependencyHolder.getInstance().getAccountAction().observe(this, event -> {
            Integer action = event.getContentIfNotHandled();
            if (action != null) handleAccountAction(action);
        });
        app.common.core.shared.support.util.MenuViewModel menuViewModel = new androidx.lifecycle.ViewModelProvider(this, new common.MenuViewModelFactory(
                new app.common.core.shared.support.util.MenuCoordinator(app.common.core.shared.support.util.AppContainer.getInstance())))
                .get(app.common.core.shared.support.util.MenuViewModel.class);
        menuViewModel.getAddressCheckoutLiveData().observe(this, this::openAddressScreen);
        menuViewModel.favoriteResult.observe(this, new app.common.core.shared.support.util.LiveDataObserver(this, 2));
        orderInfoLiveData.observe(this, new app.common.core.shared.support.util.ObserverDispatcher(this, 0));
        loyaltyRedirection.observe(this, new app.common.core.shared.support.util.FragmentChangeObserver2(this, 3));
        if (savedInstanceState == null) handleIntent(getIntent());
        offerNotifications(savedInstanceState == null);
        nativeDisplayMessage.observe(this, new app.common.core.shared.support.util.EventDispatcher(this, 2));
    }

    /** CleverTap's display units go to the home in front (a link may have stacked another over this one). */
    @Override
    protected void onResume() {
        super.onResume();
        App.analytics.getCleverTap().setDisplayUnitListener(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleIntent(intent);
    }

    /** A brandapp:// link is parsed into the extras (linkType 1-14, ids) that the screens read. */
    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        if (data != null && "brandapp".equals(data.getScheme())) {
            intent.putExtras(AppUtilsKt.parseDeepLinkIntent(data.toString()));
            if ("loyalty".equals(data.getHost())) loyaltyRedirection.setValue(loyaltyRedirection(data));
        }
        openLink(intent.getIntExtra("linkType", 0));
    }

    /**
     * Opens the screen a link names: 2 the menu at a category, 3 and 5 the product page, 4 the
     * cart, 6 the order history, 7 the tracking of the latest order, 8 the loyalty offers, 10 checkout, 11 adds its product to the cart on HomeFragment, 12 the menu with the product highlighted; no link, 1, 9 and the links of screens not
     * in the build yet show HomeFragment.
     */
    private void openLink(int linkType) {
        Bundle args = getIntent().getExtras();
        HomeFragment home = new HomeFragment();
        if (linkType == 11) home.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_full_menu_container, home).commit();
        if (linkType == 2 || linkType == 12) {
            if (linkType == 12) args.putBoolean("highlight_product", true);
            showScreen(new MenuFragment(), args);
        } else if (linkType == 3 || linkType == 5) {
            showScreen(new CustomizeItemsFragmentMenu(), args);
        } else if (linkType == 4) {
            openCart();
        } else if (linkType == 8) {
            showScreen(new AllOffersFragment(), args);
        } else if (linkType == 6) {
            showScreen(new com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment(), null);
        } else if (linkType == 7) {
            openTracking(null, null);
        } else if (linkType == 10) {
            openCheckout();
        }
    }

    /** Shows a screen with its arguments in the container, on the back stack. */
    void showScreen(Fragment screen, Bundle args) {
        screen.setArguments(args);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_full_menu_container, screen)
                .addToBackStack(null).commit();
    }

    // MenuFragment.MenuHost

    /** The menu opened at a category. */
    public void openCategory(int categoryId) {
        Bundle args = new Bundle();
        args.putInt("category_id", categoryId);
        showScreen(new MenuFragment(), args);
    }

    /** The category list in a sheet; a category opens the menu at it. */
    public void openMegaMenu() {
        List<CategoryModel> categories = PrefManager.getInstance().getCategories();
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        RecyclerView list = new RecyclerView(this);
        list.setLayoutManager(new LinearLayoutManager(this));
        MegaMenuAdapter adapter = new MegaMenuAdapter();
        adapter.categories = categories;
        adapter.clickListener = position -> {
            sheet.dismiss();
            openCategory(categories.get(position).getId());
        };
        list.setAdapter(adapter);
        sheet.setContentView(list);
        sheet.show();
    }

    /** The coupon's code and terms in a dialog. */
    public void showCouponDetails(Deal deal) {
        new AlertDialog.Builder(this).setTitle(deal.getCouponCode()).setPositiveButton(android.R.string.ok, null).show();
    }

    /** The added product's image rises from its add button and fades out (loaded under its etag). */
    public void showProductImage(View view, String description, ImageEtag imageEtag) {
        if (imageEtag == null) return;
        FrameLayout container = findViewById(R.id.fl_full_menu_container);
        ImageView image = new ImageView(this);
        image.setContentDescription(description);
        int[] at = new int[2];
        view.getLocationInWindow(at);
        container.addView(image, new FrameLayout.LayoutParams(view.getWidth(), view.getWidth()));
        image.setX(at[0]);
        image.setY(at[1]);
        Glide.with(this).load(imageEtag.getUrl())
                .signature(new ObjectKey(imageEtag.getEtag() != null ? imageEtag.getEtag() : "0")).into(image);
        image.animate().translationYBy(-view.getHeight() * 2f).alpha(0f).setDuration(400)
                .withEndAction(() -> container.removeView(image)).start();
    }

    public void onBackClicked() {
        getOnBackPressedDispatcher().onBackPressed();
    }

    /** Search and the cart's add-ons are other screens' (not here yet). */
    public void openSearch() {
    }

    public void openCart() {
        showScreen(new CartFragment(), null);
    }

    public void refreshCart() {
    }

    public void refreshAddOn(ProductDbDto product) {
    }

    public void trackProductAdded(ProductDbDto product) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ProductId", product.getId());
        App.analytics.logEvent("Product Added", map);
    }

    // loyalty: an offer's action opens its product's page, or the menu at its category
    public void screenRedirectionOnClick(String actionType, boolean isFromBanner, String url, Integer productId, Integer categoryId) {
        if ("PRODUCT".equals(actionType)) {
            Bundle args = new Bundle();
            args.putInt("category_id", categoryId == null ? 0 : categoryId);
            args.putInt("product_id", productId);
            showScreen(new CustomizeItemsFragmentMenu(), args);
        } else {
            openCategory(categoryId == null ? 0 : categoryId);
        }
    }

    // orders part: an order's details and status, and its tracking (no order named: the latest on its way)
    public void openOrder(String orderId) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        showScreen(new com.sydevan.me.ui.orderstatus.OrderStatusFragment(), args);
    }

    public void openTracking(String orderId, String orderKey) {
        Bundle args = new Bundle();
        args.putString("orderId", orderId);
        args.putString("orderKey", orderKey);
        showScreen(new com.sydevan.me.riderTracking.ui.RiderTrackingScreen(), args);
    }

    // account: login, the profile screen, and leaving the account (LoginHost)
    private android.app.ProgressDialog progress;

    /** The onboarding that the config's amr_enabled names: the AMR (loyalty) login, else the app's own. */
    public void openLogin() {
        startActivity(new Intent(this, PrefManager.getInstance().isAmrEnabled() ? com.sydevan.me.amrLogin.AmrOnBoardingActivity.class
                : com.sydevan.me.ui.onboarding.OnBoardingActivity.class));
    }

    public void openProfile() {
        showScreen(new com.sydevan.me.ui.home.profile.ProfileFragment(), null);
    }

    @Override
    public void showProgress(boolean show) {
        if (progress == null) progress = new android.app.ProgressDialog(this);
        if (show) progress.show();
        else progress.dismiss();
    }

    @Override
    public void showLoader(boolean show) {
        showProgress(show);
    }

    /** The next step of deleting or deactivating the account (the codes of LoginHost). */
    @Override
    public void handleAccountAction(int action) {
        showProgress(false);
        androidx.fragment.app.DialogFragment attention =
                (androidx.fragment.app.DialogFragment) getSupportFragmentManager().findFragmentByTag("attention");
        if (attention != null && (action == 1 || action == 6)) attention.dismiss();
        if (action == 1 && attention != null) {
            showAccountSheet(3);
        } else if (action == 1) {
            showScreen(new com.sydevan.me.deleteaccount.ui.DeleteAccountFeedbackFragment(), null);
        } else if (action == 2 || action == 6) {
            showAccountSheet(action == 2 ? 2 : 4);
        } else if (action == 3) {
            signOut();
        } else if (action == 4) {
            androidx.lifecycle.MutableLiveData<com.torlevex.api.model.base.Result<Void>> done = new androidx.lifecycle.MutableLiveData<>();
            done.observe(this, result -> {
                if (result.isSuccessful()) signOut();
            });
            new app.common.core.shared.support.util.AccountRepository().deactivateAccount(done);
        } else if (action == 5) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://trackorder"), this, HomeActivity.class));
        }
    }

    private void showAccountSheet(int type) {
        com.sydevan.me.deleteaccount.ui.DeleteAccountBottomsheet sheet = new com.sydevan.me.deleteaccount.ui.DeleteAccountBottomsheet();
        Bundle args = new Bundle();
        args.putInt("bottmsheet_type", type);
        sheet.setArguments(args);
        sheet.show(getSupportFragmentManager(), "account_sheet");
    }

    /** The session ends: home shows a guest, and the user's favourites are dropped. */
    private void signOut() {
        PrefManager.getInstance().clearUserData();
        app.common.core.shared.support.util.AppContainer.getInstance().dashboardData.productIdLiveData.setValue(null);
        getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    // notify: the app inbox, from home's inbox entry
    public void openInbox() {
        showScreen(new com.torlevex.notificationcenter.ui.InboxFragment(), null);
    }

    // checkout part

    /** Checkout (the cart's checkout button, link 10). */
    public void openCheckout() {
        showScreen(new CheckOutFragment(), null);
    }

    @Override
    public void dispatch(Runnable command) {
        runOnUiThread(command);
    }

    /** The number verification (OTP) of the account screens takes the user from here. */
    @Override
    public void openNumberVerification(String paymentType) {
        openLogin();
    }

    // the notification-permission sheet, offered on home while notifications are off for the app
    private void offerNotifications(boolean firstStart) {
        new androidx.lifecycle.ViewModelProvider(this, app.common.core.shared.support.util.DependencyHolder.viewModelFactory())
                .get(app.common.core.shared.support.util.OnboardingController.class).notificationPermission.observe(this, event -> {
                    if (event.getContentIfNotHandled() != null) app.common.core.shared.support.util.EnableNotificationListener.ask(this);
                });
        if (firstStart && !androidx.core.app.NotificationManagerCompat.from(this).areNotificationsEnabled()
                && !PrefManager.getInstance().isNotificationSheetDeclined()) {
            new app.common.core.shared.support.util.NotificationPermissionBottomSheet().show(getSupportFragmentManager(), "notification_permission");
        }
    }

    // the cart's action 3 is its checkout; the profile's action signs the user out
    @Override
    public void performAction(int action) {
        if (action == 3) openCheckout();
    }

    @Override
    public void onActionClick(boolean signOut) {
        if (signOut) handleAccountAction(3);
    }

    // location part: an order's info (ObserverDispatcher 0) opens its status screen; then LocationFragment.LocationHost
    public final androidx.lifecycle.MutableLiveData<com.torlevex.api.model.checkoutapi.OrderInfo> orderInfoLiveData = new androidx.lifecycle.MutableLiveData<>();

    public void showOrderInfo(com.torlevex.api.model.checkoutapi.OrderInfo info) {
        openOrder(info.getOrderId());
    }


    /**
     * The address screen of the mode the location bar computed (MenuViewModel.onChangeLocation): 1 and 2
     * are delivery (the location screen); 3 pickup, 4 dine-in, 5 carhop, 6 drive-thru.
     */
    void openAddressScreen(com.torlevex.api.model.address.AddressCheckoutModel model) {
        boolean fromCheckout = model.isFromCheckout();
        addressFromCheckout = fromCheckout;
        switch (model.getAddressMode()) {
            case 1:
            case 2:
                if (com.sydevan.me.data.preference.PrefManager.getInstance().isLoggedIn()) openSavedAddresses(fromCheckout);
                else openAddAddress(fromCheckout);
                break;
            case 3: openStorePickup(fromCheckout, false, true); break;
            case 4: openDineIn(fromCheckout, false, true); break;
            case 5: openCarhop(fromCheckout, false, true); break;
            case 6: openDriveThru(fromCheckout, false, true); break;
            default: break;
        }
    }

    public void removeFragment(String tag) {
        Fragment screen = getSupportFragmentManager().findFragmentByTag(tag);
        if (screen != null) getSupportFragmentManager().beginTransaction().remove(screen).commit();
    }

    /**
     * A saved, updated or chosen address closes the location screen. A saved or chosen one becomes the order's delivery
     * address; from checkout, checkout takes it (asking first to drop a cart of another store's zone).
     */
    public boolean addressFromCheckout;

    public void onAddressSaved(com.torlevex.api.db.entity.address.Address address, int position) {
        addressChanged.setValue(address);
        if (!addressFromCheckout) PrefManager.getInstance().saveSavedAddress(new com.torlevex.api.model.SavedAddress(2, address));
        getSupportFragmentManager().popBackStack();
    }

    public void onAddressUpdated(com.torlevex.api.db.entity.address.Address address, int position) {
        getSupportFragmentManager().popBackStack();
    }

    public void onAddressSelected(com.torlevex.api.db.entity.address.Address address) {
        addressChanged.setValue(address);
        if (!addressFromCheckout) PrefManager.getInstance().saveSavedAddress(new com.torlevex.api.model.SavedAddress(2, address));
        getSupportFragmentManager().popBackStack();
    }

    /** A new country: home shows its content again, alone (the screens it was reached through are left). */
    public void onCountryChanged(String country) {
        getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_full_menu_container, new HomeFragment()).commit();
    }

    // Pickup, dine-in, drive-thru and carhop: the store map in that order mode (as TableDetailDialog numbers them).
    public void openStorePickup(boolean isForCheckout, boolean isForCart, boolean keepBackStack) {
        showScreen(new com.sydevan.me.ui.home.location.addlocation.DeliveryPickupFragment(), new Bundle());
    }

    public void openDineIn(boolean isForCheckout, boolean isForCart, boolean keepBackStack) {
        showScreen(new com.sydevan.me.ui.home.location.dinein.DineInFragment(), new Bundle());
    }

    public void openDriveThru(boolean isForCheckout, boolean isForCart, boolean keepBackStack) {
        showScreen(new com.sydevan.me.ui.home.location.drivethru.DriveThruFragment(), new Bundle());
    }

    public void openCarhop(boolean isForCheckout, boolean isForCart, boolean keepBackStack) {
        showScreen(new com.sydevan.me.ui.home.location.addlocation.CarhopFragment(), new Bundle());
    }

    private void openStoreMap(int orderMode, com.torlevex.api.model.address.Store store) {
        Bundle args = new Bundle();
        args.putInt("selectedOrderMode", orderMode);
        args.putParcelable("store", store);
        showScreen(new com.sydevan.me.mapstoreselection.ui.MapStoreSelectionFragment(), args);
    }

    public void onOrderTypeSelected(String orderType) {
    }

    // The location screen's progress steps: this host shows no toolbar or steps of its own for them.
    public void onLocationStarted() {
    }

    public void onLocationDone() {
    }

    public void onLocationReset() {
    }

    public void onLocationCleared() {
    }

    public void onLocationClosed() {
    }

    public void onMapCleared() {
    }

    public void onLocationSkipped() {
    }

    public void onStepChanged(int step) {
    }

    public void setBackEnabled(boolean enabled) {
    }

    public void onLocationReceived(int requestCode, android.location.Location location) {
    }

    // screensA: the address last saved or chosen (home's location bar shows it); a store tapped on the carhop list is confirmed on the store map in carhop mode.
    public final androidx.lifecycle.MutableLiveData<com.torlevex.api.db.entity.address.Address> addressChanged = new androidx.lifecycle.MutableLiveData<>();

    public void openCarhopMap(com.torlevex.api.model.address.Store store) {
        openStoreMap(2, store);
    }

    // location part: the dine-in store chosen and kept (DineInFragment) closes its screen; its prices are checked as home
    // checks them; the table number is asked for.
    public void onDineInSelected(com.torlevex.api.model.address.Store store, com.torlevex.api.db.entity.address.Address address,
                                 java.util.List<String> addressLabelList, int screenType) {
        getSupportFragmentManager().popBackStack();
        HomeViewModel.checkPriceConfig(this);
        Bundle args = new Bundle();
        args.putInt("selectedOrderMode", 5);
        args.putParcelable("store", store);
        app.common.core.shared.support.util.TableDetailDialog.listener = detail -> PrefManager.getInstance().setDineInTableCode(detail);
        app.common.core.shared.support.util.TableDetailDialog dialog = new app.common.core.shared.support.util.TableDetailDialog();
        dialog.setArguments(args);
        dialog.show(getSupportFragmentManager(), "TableDetailDialog");
    }

    /** A store tapped on the pickup list is confirmed on the store map in pickup mode. */
    public void openPickupMap(com.torlevex.api.model.address.Store store) {
        openStoreMap(1, store);
    }

    // saved addresses: a signed-in user picks a delivery address from their saved ones, or adds one on the location screen
    public void openSavedAddresses(boolean fromCheckout) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_full_menu_container,
                com.sydevan.me.ui.home.location.savedaddress.SavedAddressFragment.newInstance(fromCheckout),
                "SavedAddressFragment").addToBackStack(null).commit();
    }

    public void openAddAddress(boolean fromCheckout) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_full_menu_container,
                com.sydevan.me.ui.home.location.addlocation.LocationFragment.newInstance(fromCheckout, false),
                "LocationFragment").addToBackStack(null).commit();
    }

    // the FAQ (home's "FAQ" entry)
    public void openFaq() {
        showScreen(new com.sydevan.me.ui.home.faq.FAQFragment(), null);
    }

    // the saved-address screen's host, the drive-thru store map, the favourites (FragmentChangeObserver2)
    @Override
    public void openAddAddress(int orderType, String sourceScreen) {
        openAddAddress("Checkout".equals(sourceScreen));
    }

    /** The saved addresses loaded: their count, with the user's position when location is on. */
    @Override
    public void onAddressesLoaded(int count, android.location.Location location) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("Count", count);
        if (location != null) map.put("Location", location.getLatitude() + "," + location.getLongitude());
        App.analytics.logEvent("Saved Addresses", map);
    }

    /** A store tapped on the drive-thru list is confirmed on the store map in drive-thru mode. */
    public void openDriveThruMap(com.torlevex.api.model.address.Store store) {
        openStoreMap(3, store);
    }

    public void openFavorites() {
        showScreen(new com.sydevan.me.ui.home.profile.favorite.MyFavoriteProductFragment(), null);
    }

    /**
     * A loyalty partner's link (brandapp://loyalty?cCode=..&phnNo=..) names the partner profile's number: valid when it is
     * the signed-in user's, unknown for a guest; else FragmentChangeObserver2 offers to sign in with it.
     */
    public final androidx.lifecycle.MutableLiveData<com.solmeno.domain.model.response.LoyaltyRedirectionModel> loyaltyRedirection = new androidx.lifecycle.MutableLiveData<>();

    private com.solmeno.domain.model.response.LoyaltyRedirectionModel loyaltyRedirection(Uri link) {
        String cCode = link.getQueryParameter("cCode");
        String phnNo = link.getQueryParameter("phnNo");
        com.torlevex.api.model.onboarding.UserModel user = PrefManager.getInstance().isLoggedIn() ? PrefManager.getInstance().getUser() : null;
        Boolean valid = user == null ? null : (cCode + phnNo).equals(user.getPhoneNumber());
        return new com.solmeno.domain.model.response.LoyaltyRedirectionModel(valid, cCode, phnNo);
    }

    // a favourite's failed change, shown over the screen in front (LiveDataObserver 2)
    public void showFailure(com.torlevex.api.model.base.FailureResponse failure) {
        new AlertDialog.Builder(this).setMessage(app.common.core.shared.support.util.FailureMessages.getDisplayMessage(failure))
                .setPositiveButton(android.R.string.ok, null).show();
    }

    // EventDispatcher (2): CleverTap's native-display message, shown over Home at the top or the bottom
    public final androidx.lifecycle.MutableLiveData<com.torlevex.api.model.base.Event<com.sydevan.me.nativedisplay.CTNativeDisplayMessage>> nativeDisplayMessage =
            new androidx.lifecycle.MutableLiveData<>();
    public androidx.cardview.widget.CardView nativeDisplayView;
    public android.os.Handler nativeDisplayHandler;
    public Runnable nativeDisplayHideTask;

    /** CleverTap's display units: the first one is shown, and reported as viewed. */
    @Override
    public void onDisplayUnitsLoaded(java.util.ArrayList<com.clevertap.android.sdk.displayunits.model.CleverTapDisplayUnit> units) {
        if (units == null || units.isEmpty()) return;
        App.analytics.getCleverTap().pushDisplayUnitViewedEventForID(units.get(0).getUnitID());
        nativeDisplayMessage.setValue(new com.torlevex.api.model.base.Event<>(new com.sydevan.me.nativedisplay.CTNativeDisplayMessage(units.get(0))));
    }

    /** The message shown (if any) closes, with its overlay and its pending auto-hide. */
    public void hideNativeDisplayMessage() {
        if (nativeDisplayHandler != null && nativeDisplayHideTask != null) nativeDisplayHandler.removeCallbacks(nativeDisplayHideTask);
        nativeDisplayHideTask = null;
        findViewById(R.id.full_container_transparent_view).setVisibility(View.GONE);
        if (nativeDisplayView != null) app.common.core.shared.support.util.ViewTransitions.getInstance().slide(nativeDisplayView, false);
        nativeDisplayView = null;
    }

    // EventDispatcher (3): the loyalty service refused the offers; a blocked user is taken back to Home, which says so
    public final androidx.lifecycle.MutableLiveData<com.torlevex.api.model.base.Event<com.pelrolia.sdk.common.base_response.PelroliaFailureResponse>> loyaltyFailure =
            new androidx.lifecycle.MutableLiveData<>();

    @Override
    public void onLoyaltyFailure(com.pelrolia.sdk.common.base_response.PelroliaFailureResponse failure) {
        loyaltyFailure.setValue(new com.torlevex.api.model.base.Event<>(failure));
        if (failure.getAPI_TYPE() == 100) getSupportFragmentManager().popBackStack();
    }
}
