/*
 * Callable that reads the carts from the cart table DAO, reached through the repository's
 * container, on whichever thread runs it.
 */
package app.common.core.shared.support.util;

import java.util.concurrent.Callable;

public final class CartsCallable implements Callable {
    public final CartRepository source;

    public CartsCallable(CartRepository cartRepository) {
        this.source = cartRepository;
    }

    @Override
    public final Object call() {
        return this.source.container.dataSource.getDBManager().getCartTableDao().getCarts();
    }
}
