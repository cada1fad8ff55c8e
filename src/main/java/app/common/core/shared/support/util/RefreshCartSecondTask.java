/*
 * Rewrites the stored product rows from the cart table. It reads every cart line, loads the
 * product rows for those ids and sums each product's cart quantities. It writes the rows back and
 * only then notifies the listener.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.ProductTable;

import java.util.ArrayList;
import java.util.List;

/**
 * Refreshes the stored products of the cart: each product row gets its cart lines' quantity and
 * customization flag again (as DbSyncTask's kind 0), then the listener is told.
 */
public final class RefreshCartSecondTask implements Callback {
    public final MenuCoordinator coordinator;
    public final MenuProductListener listener;

    public RefreshCartSecondTask(MenuCoordinator coordinator, MenuProductListener listener) {
        this.coordinator = coordinator;
        this.listener = listener;
    }

    @Override
    public void run() {
        List<CartTable> carts = coordinator.container.dataManager.getDBManager().getCartTableDao().getCarts();
        List<Integer> ids = new ArrayList<>();
        for (CartTable cart : carts) ids.add(cart.getProductId());
        List<ProductTable> products = coordinator.container.dataManager.getDBManager().getProductTableDao().getProductListByProductIds(ids);
        for (ProductTable product : products) {
            // Example: two cart lines of product 9 with quantities 2 and 1 give quantity 3, and
            // the customization flag ends as that of the last matching line.
            int quantity = 0;
            for (CartTable cart : carts) {
                if (cart.getProductId() == product.getProductId()) {
                    quantity += cart.getQuantity();
                    product.setCustomization(cart.isCustomization());
                }
            }
            product.quantity = quantity;
        }
        // Only the products found in the cart are written back, so a product no longer in the cart
        // keeps its stored quantity.
        coordinator.container.dataManager.getDBManager().getProductTableDao().insert(products);
        // The listener runs after the write, so it sees the updated rows.
        if (listener != null) listener.onProductsRefreshed();
    }
}
