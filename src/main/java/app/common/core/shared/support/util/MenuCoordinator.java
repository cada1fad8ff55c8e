package app.common.core.shared.support.util;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.DBManager;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.db.entity.menu.ProductTable;

import java.util.List;

import io.reactivex.internal.observers.CallbackCompletableObserver;

/**
 * The menu's repository: writes the cart and the products kept for it, and hands the menu screen
 * the app's shared objects (container, also named dependencies and dashboardCoordinator).
 */
public class MenuCoordinator extends Repository {
    public final AppContainer container;
    public final AppContainer dependencies;
    public final AppContainer dashboardCoordinator;

    public MenuCoordinator(AppContainer container) {
        this.container = container;
        this.dependencies = container;
        this.dashboardCoordinator = container;
    }

    private DBManager db() {
        return container.dataManager.getDBManager();
    }

    /** Keeps the product's row in step with its cart lines: their total quantity, or no row. */
    public void onCartUpdated(ProductDbDto product, Boolean customized) {
        String key = ActivityHolder.getProductKey(product);
        int total = db().getCartTableDao().getTotalQuantityProduct(key);
        if (total <= 0) {
            db().getProductTableDao().deleteProductListByProductIds(java.util.Collections.singletonList(product.getId()));
            return;
        }
        ProductTable row = new ProductTable();
        row.productId = product.getId();
        row.quantity = total;
        row.product = product;
        row.setCustomization(Boolean.TRUE.equals(customized));
        row.setPrimaryId();
        db().getProductTableDao().insert(row);
    }

    /** Adds a cart line of the product with the given customization and quantity. */
    public void addCustomizedProduct(CustomizationTable customization, ProductDbDto product, int quantity) {
        CartTable line = newLine(product, quantity);
        line.customized = true;
        line.customization = customization.getCustomization();
        line.sellingPrice = customization.getSellingPrice();
        db().getCartTableDao().insert(line);
        onCartUpdated(product, Boolean.TRUE);
    }

    /** Adds the product uncustomized, or sets its plain line to the new quantity. */
    public void addProduct(ProductDbDto product, QuantityChange change) {
        List<CartTable> lines = db().getCartTableDao().getCartsByPrimaryId(ActivityHolder.getProductKey(product));
        CartTable plain = null;
        for (CartTable line : lines) {
            if (!line.isCustomization()) plain = line;
        }
        int others = 0;
        for (CartTable line : lines) {
            if (line != plain) others += line.getQuantity();
        }
        if (plain == null) plain = newLine(product, 0);
        plain.setQuantity(change.getQuantity() - others);
        db().getCartTableDao().insert(plain);
        onCartUpdated(product, Boolean.FALSE);
    }

    /** Lowers the product's lines, the latest first, until they hold the new quantity. */
    public void updateGroupCart(ProductDbDto product, QuantityChange change) {
        run(() -> {
            List<CartTable> lines = db().getCartTableDao().getCartsByPrimaryId(ActivityHolder.getProductKey(product));
            int excess = -change.getQuantity();
            for (CartTable line : lines) excess += line.getQuantity();
            for (int i = lines.size() - 1; i >= 0 && excess > 0; i--) {
                CartTable line = lines.get(i);
                int drop = Math.min(excess, line.getQuantity());
                line.setQuantity(line.getQuantity() - drop);
                excess -= drop;
                if (line.getQuantity() == 0) db().getCartTableDao().deleteLine(line);
                else db().getCartTableDao().insert(line);
            }
            onCartUpdated(product, Boolean.FALSE);
        });
    }

    /** Removes all the product's lines (CartDeleteTask) and its kept row. */
    public void removeProductFromCart(ProductDbDto product) {
        CartDeleteTask task = new CartDeleteTask(this, product);
        run(() -> {
            task.run();
            onCartUpdated(product, Boolean.FALSE);
        });
    }

    private static void run(Callback callback) {
        new ChangeTask(callback).subscribeOn(AppSchedulers.background)
                .subscribe(new CallbackCompletableObserver(new ErrorConsumer(1), new NoOpAction()));
    }

    private static CartTable newLine(ProductDbDto product, int quantity) {
        CartTable line = new CartTable();
        line.primaryId = ActivityHolder.getProductKey(product);
        line.productId = product.getId();
        line.name = product.getName();
        line.catId = product.getCatId();
        line.originalPrice = product.getOriginalPrice();
        line.sellingPrice = product.getSpecialPrice() > 0 ? product.getSpecialPrice() : product.getOriginalPrice();
        line.limitedOffer = product.getLimitedOffer();
        line.quantity = quantity;
        return line;
    }
}
