/*
 * Runs one add-to-cart step through the menu coordinator. The constructor keeps its five arguments
 * as public final fields, and run passes only the product and the quantity change on to
 * MenuCoordinator.addProduct.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil;
import com.torlevex.api.model.menu.utils.configure.ConfigurableDetailHelperUtil;

/** Sets a configurable product's cart quantity, its default choices (the helpers' data) as checked. */
public final class ConfigurableAddTask implements Callback {
    public final MenuCoordinator coordinator;
    public final ProductDbDto product;
    public final ConfigureCustomizationHelperUtil customizationHelper;
    public final QuantityChange change;
    public final ConfigurableDetailHelperUtil detailHelper;

    /**
     * Each argument is kept as given, with no null check, so a null coordinator or product fails
     * only later, when run uses it.
     */
    public ConfigurableAddTask(MenuCoordinator coordinator, ProductDbDto product, ConfigureCustomizationHelperUtil customizationHelper,
                         QuantityChange change, ConfigurableDetailHelperUtil detailHelper) {
        this.coordinator = coordinator;
        this.product = product;
        this.customizationHelper = customizationHelper;
        this.change = change;
        this.detailHelper = detailHelper;
    }

    @Override
    public void run() {
        coordinator.addProduct(product, change);
    }
}
