/*
 * Runs as a Callback that adds one unit of a product to the cart through MenuCoordinator; whether
 * a customization is given decides which path is taken.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

/** Adds one more of a bundle: a line with the given customization, or one more of its plain line. */
public final class GroupCartTask implements Callback {
    public final MenuCoordinator coordinator;
    public final ProductDbDto product;
    public final CustomizationTable customization;

    public GroupCartTask(MenuCoordinator coordinator, ProductDbDto product, CustomizationTable customization) {
        this.coordinator = coordinator;
        this.product = product;
        this.customization = customization;
    }

    @Override
    public void run() {
        if (customization != null) {
            // A customized line is added with a quantity of 1.
            coordinator.addCustomizedProduct(customization, product, 1);
        } else {
            // The new quantity is the cart's current total for the product's key plus one; for
            // example, 2 already in the cart gives 3.
            int total = coordinator.container.dataManager.getDBManager().getCartTableDao()
                    .getTotalQuantityProduct(ActivityHolder.getProductKey(product));
            coordinator.addProduct(product, new QuantityChange(total + 1, true));
        }
    }
}
