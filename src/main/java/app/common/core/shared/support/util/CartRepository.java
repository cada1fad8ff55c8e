package app.common.core.shared.support.util;

/** Reads the cart rows through the app's shared objects. */
public final class CartRepository {
    public final AppContainer container;

    public CartRepository(AppContainer container) {
        this.container = container;
    }
}
