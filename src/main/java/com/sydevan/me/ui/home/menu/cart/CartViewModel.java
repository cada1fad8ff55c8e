/*
 * Holds the cart screen's data and its writes. cartItems is the shared dashboard LiveData, which
 * refreshCart reloads, while the three totals are live cart-table queries that emit again after
 * each write. Quantity changes and product-page additions go through the MenuCoordinator inside a
 * ChangeTask on the background scheduler. loadCartActions fetches deals and home widgets for the
 * coupon row and best sellers, and applyCoupon stores the chosen code.
 */
package com.sydevan.me.ui.home.menu.cart;

import androidx.lifecycle.LiveData;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.dao.CartTableDao;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

import java.util.List;

import app.common.core.shared.support.util.AppSchedulers;
import app.common.core.shared.support.util.BaseViewModel;
import app.common.core.shared.support.util.Callback;
import app.common.core.shared.support.util.ChangeTask;
import app.common.core.shared.support.util.ErrorConsumer;
import app.common.core.shared.support.util.MenuCoordinator;
import app.common.core.shared.support.util.NoOpAction;
import app.common.core.shared.support.util.RefreshCartTask;
import io.reactivex.internal.observers.CallbackCompletableObserver;

/**
 * The cart screen's data: the cart lines (read again by refreshCart into the menu's data), the
 * cart table's totals, and quantity changes made through the menu's coordinator.
 */
public class CartViewModel extends BaseViewModel {
    /**
     * The same coordinator goes to BaseViewModel; it gives access to the container's data manager
     * and database and to the dashboard data.
     */
    public final MenuCoordinator coordinator;
    public final LiveData<List<CartTable>> cartItems;
    public final LiveData<Integer> totalQuantity;
    public final LiveData<Float> totalPrice;
    public final LiveData<Float> totalSavedPrice;

    public CartViewModel(MenuCoordinator coordinator) {
        super(coordinator);
        this.coordinator = coordinator;
        CartTableDao dao = coordinator.container.dataManager.getDBManager().getCartTableDao();
        // Not owned here: this is the dashboard's LiveData instance, so any refresh of the cart's
        // data updates this list too.
        cartItems = coordinator.dependencies.dashboardData.cartTablesLiveData;
        totalQuantity = dao.getTotalQuantity();
        totalPrice = dao.getTotalPrice();
        totalSavedPrice = dao.getTotalSavedPrice();
    }

    /** Reads the cart lines again (RefreshCartTask). */
    public void refreshCart() {
        // The result reaches cartItems through the dashboard data, not through a return value.
        run(new RefreshCartTask(coordinator, null));
    }

    /** Sets the line to the quantity as the menu does; 0 removes its product (CartDeleteTask). */
    public void changeQuantity(CartTable line, int quantity) {
        // Runs off the main thread because it reads the product table synchronously before
        // changing the cart.
        run(() -> {
            ProductDbDto product = coordinator.container.dataManager.getDBManager().getProductTableDao()
                    .getProductByPrimaryId(line.primaryId).product;
            // Zero or less removes the whole product from the cart map instead of storing a
            // quantity, as CartDialogCallback's 0 does.
            if (quantity <= 0) {
                coordinator.removeCartMap(product);
            } else {
                // The QuantityChange flag is true when raising: 2 to 3 gives true, 2 to 1 gives
                // false. Prices come from the line itself.
                coordinator.updateCartQuantity(line.originalPrice, line.sellingPrice,
                        new QuantityChange(quantity, quantity > line.getQuantity()), line, line.getCustomization(), product);
            }
        });
    }

    /** A product page's result: its product one more in the cart. */
    public void updateProductCustomization(com.sydevan.me.data.model.DetailProductCustomizationCart cart) {
        run(() -> {
            ProductDbDto product = cart.getProductDbDto();
            // Counts the units of this product already in the cart, so a product with 2 units
            // becomes QuantityChange(3, true).
            int quantity = coordinator.container.dataManager.getDBManager().getCartTableDao()
                    .getTotalQuantityProduct(app.common.core.shared.support.util.ActivityHolder.toPrimaryId(product.getId()));
            coordinator.addProduct(product, new QuantityChange(quantity + 1, true));
        });
    }

    /**
     * Fire-and-forget: callers are not told when the write ends. Failures go to ErrorConsumer(1),
     * and completion does nothing.
     */
    private static void run(Callback callback) {
        new ChangeTask(callback).subscribeOn(AppSchedulers.background)
                .subscribe(new CallbackCompletableObserver(new ErrorConsumer(1), new NoOpAction()));
    }

    // the deal picked in Deals and offers, its applying, and the best sellers offered in the cart
    public final androidx.lifecycle.MutableLiveData<com.torlevex.api.model.promotions.Deal> appliedDeal = new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<com.torlevex.api.model.base.Event<com.torlevex.api.model.promotions.Deal>> couponApplied =
            new androidx.lifecycle.MutableLiveData<>();
    public final androidx.lifecycle.MutableLiveData<List<com.torlevex.api.model.homeresponse.Product>> bestSellers = new androidx.lifecycle.MutableLiveData<>();

    public void loadCartActions() {
        String code = com.sydevan.me.data.preference.PrefManager.getInstance().getDealCode();
        // Compares each deal's coupon code with the stored code, ignoring case; if several match,
        // the last one wins. A null stored code matches nothing, so appliedDeal stays unset.
        coordinator.container.dataManager.getApiManager().getApiClient().getDeals().enqueue(new com.torlevex.api.repo.ListenerCallback<>(result -> {
            if (result == null || !result.isSuccessful()) return;
            for (com.torlevex.api.model.promotions.Deal deal : result.getData()) {
                if (deal.getCouponCode().equalsIgnoreCase(code)) appliedDeal.setValue(deal);
            }
        }));
        app.common.core.shared.support.util.HomeWidgetsManager widgets = new app.common.core.shared.support.util.HomeWidgetsManager(coordinator.container);
        // Uses the current store's widgets; only BEST_SELLERS widgets with products count, and if
        // several match, the last one's list is posted.
        new com.torlevex.api.repo.HomeAdpRepo(coordinator.container.dataManager).getHomeWidgets(widgets.getCurrentStoreId(), result -> {
            if (result == null || !result.isSuccessful() || result.getData() == null) return;
            for (com.torlevex.api.db.entity.home.HomeWidgets home : result.getData().getHomeWidgets()) {
                if ("BEST_SELLERS".equals(home.getHomeWidget().getWidgetType()) && home.getHomeWidget().getProducts() != null) {
                    bestSellers.setValue(home.getHomeWidget().getProducts());
                }
            }
        });
    }

    /** The deal's voucher is the one checkout sends. */
    public void applyCoupon(com.torlevex.api.model.promotions.Deal deal) {
        // The saved code is what the next loadCartActions matches. The Event wrapper lets
        // CartFragment show the toast only once.
        com.sydevan.me.data.preference.PrefManager.getInstance().saveDealCode(deal.getCouponCode());
        couponApplied.setValue(new com.torlevex.api.model.base.Event<>(deal));
    }
}
