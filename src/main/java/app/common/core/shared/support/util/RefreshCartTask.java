package app.common.core.shared.support.util;

/** Reads the cart rows again into the menu's data, and tells the listener. */
public final class RefreshCartTask implements Callback {
    public final MenuCoordinator coordinator;
    public final MenuProductListener listener;

    public RefreshCartTask(MenuCoordinator coordinator, MenuProductListener listener) {
        this.coordinator = coordinator;
        this.listener = listener;
    }

    @Override
    public void run() {
        AppContainer.sync();
        if (listener != null) listener.onProductsRefreshed();
    }
}
