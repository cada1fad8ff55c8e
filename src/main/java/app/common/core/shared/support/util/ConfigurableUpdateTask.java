/*
 * Saves a product's customization through the menu coordinator. The constructor only stores the
 * coordinator, the product and both configure helpers. Run reads the choices and price from the
 * detail helper at call time, not at construction.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.menu.utils.configure.ConfigurableDetailHelperUtil;
import com.torlevex.api.model.menu.utils.configure.ConfigureCustomizationHelperUtil;

/** Stores the product's default choices (the detail helper's) as its customization, for its updatedAt. */
public final class ConfigurableUpdateTask implements Callback {
    public final MenuCoordinator coordinator;
    public final ProductDbDto product;
    public final ConfigureCustomizationHelperUtil customizationHelper;
    public final ConfigurableDetailHelperUtil detailHelper;

    public ConfigurableUpdateTask(MenuCoordinator coordinator, ProductDbDto product,
                                  ConfigureCustomizationHelperUtil customizationHelper, ConfigurableDetailHelperUtil detailHelper) {
        this.coordinator = coordinator;
        this.product = product;
        this.customizationHelper = customizationHelper;
        this.detailHelper = detailHelper;
    }

    @Override
    public void run() {
        // Both values come from the one detail helper, so the saved price stays in step with the
        // saved choices. A choice changed on the helper after construction but before run is
        // included.
        coordinator.saveCustomization(product, detailHelper.getCustomization(), detailHelper.getSellingPrice());
    }
}
