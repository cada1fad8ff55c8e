/*
 * Callback that applies a quantity change for a simple product through the menu coordinator. It
 * then saves the product's customization and selling price, both read from the detail helper when
 * it runs.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.utils.simple.SimpleCustomizationHelperUtil;
import com.torlevex.api.model.menu.utils.simple.SimpleDetailHelperUtil;

/** Sets a simple product's cart quantity, its default choices (the helpers' data) as checked. */
public final class SimpleAddTask implements Callback {
    public final MenuCoordinator coordinator;
    public final ProductDbDto product;
    public final SimpleCustomizationHelperUtil customizationHelper;
    public final QuantityChange change;
    public final SimpleDetailHelperUtil detailHelper;

    public SimpleAddTask(MenuCoordinator coordinator, ProductDbDto product, SimpleCustomizationHelperUtil customizationHelper,
                         QuantityChange change, SimpleDetailHelperUtil detailHelper) {
        this.coordinator = coordinator;
        this.product = product;
        this.customizationHelper = customizationHelper;
        this.change = change;
        this.detailHelper = detailHelper;
    }

    @Override
    public void run() {
        // addProduct receives the quantity change before saveCustomization is called.
        coordinator.addProduct(product, change);
        // Customization and price are both read from detailHelper when the task runs, not when it
        // is built.
        coordinator.saveCustomization(product, detailHelper.getCustomization(), detailHelper.getSellingPrice());
    }
}
