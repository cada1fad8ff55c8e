/*
 * A Callback whose run() deletes one product's row from the cart table by id, reaching the DAO
 * through the coordinator's container, data manager and database manager, on whatever thread calls
 * run().
 */
package app.common.core.shared.support.util;

import com.torlevex.api.db.entity.menu.ProductDbDto;

public final class CartDeleteTask implements Callback {
    public final MenuCoordinator coordinator;
    public final ProductDbDto product;

    public CartDeleteTask(MenuCoordinator menuCoordinator, ProductDbDto productDbDto) {
        this.coordinator = menuCoordinator;
        this.product = productDbDto;
    }

    @Override
    public final void run() {
        this.coordinator.container.dataManager.getDBManager().getCartTableDao().delete(this.product.getId());
    }
}
