package app.common.core.shared.support.util;

/** Run once the user is logged out: the cart and its stored products are emptied. */
public final class LogoutTask implements Callback {
    public final MenuCoordinator coordinator;

    public LogoutTask(MenuCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @Override
    public void run() {
        coordinator.container.dataManager.getDBManager().getCartTableDao().dropTable();
        coordinator.container.dataManager.getDBManager().getProductTableDao().dropTable();
    }
}
