package app.common.core.shared.support.util;

/** Told when the cart's stored products have been refreshed. */
public interface MenuProductListener {
    void onProductsRefreshed();
}
