package app.common.core.shared.support.util;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The menu entries of a host and the callback that redraws its menu, as LifecycleBoundObserver
 * uses them (core 1.6.0 has no MenuHostHelper).
 */
public final class MenuRegistry {
    public final Runnable invalidateCallback;
    public final CopyOnWriteArrayList<MenuEntry> entries = new CopyOnWriteArrayList<>();

    public MenuRegistry(Runnable invalidateCallback) {
        this.invalidateCallback = invalidateCallback;
    }

    public void remove(MenuEntry entry) {
        entries.remove(entry);
        invalidateCallback.run();
    }
}
