package app.common.core.shared.support.util;

import com.sydevan.me.data.model.QuantityChange;
import com.torlevex.api.db.entity.menu.CustomizationTable;
import com.torlevex.api.db.entity.menu.ProductDbDto;

/** Raises a configurable product with the given choices, as CartUpdateTask does for any product. */
public final class ConfigurableCartTask implements Callback {
    private final CartUpdateTask update;

    public ConfigurableCartTask(MenuCoordinator coordinator, ProductDbDto product, CustomizationTable customization,
                                QuantityChange change) {
        this.update = new CartUpdateTask(coordinator, product, customization, change);
    }

    @Override
    public void run() {
        update.run();
    }
}
