/*
 * Keeps a MenuEntry registered in a MenuRegistry only while a lifecycle is at or above minState.
 * The up-event into minState adds the entry and the matching down-event removes it, and each of
 * these changes runs the registry's invalidateCallback. ON_DESTROY goes through registry.remove
 * instead.
 */
package app.common.core.shared.support.util;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import java.util.concurrent.CopyOnWriteArrayList;

public final class LifecycleBoundObserver implements LifecycleEventObserver {
    public final MenuRegistry dispatcher;
    public final Lifecycle.State minState;
    public final MenuEntry observer;

    public LifecycleBoundObserver(MenuRegistry registry, Lifecycle.State state, MenuEntry entry) {
        this.dispatcher = registry;
        this.minState = state;
        this.observer = entry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        MenuRegistry registry = this.dispatcher;
        Lifecycle.State state = this.minState;
        Lifecycle.Event upTo = Lifecycle.Event.upTo(state);
        Runnable runnable = registry.invalidateCallback;
        CopyOnWriteArrayList<MenuEntry> copyOnWriteArrayList = registry.entries;
        MenuEntry entry = this.observer;
        // For minState STARTED, ON_START adds the entry and ON_STOP removes it; other events do
        // nothing.
        if (event == upTo) {
            copyOnWriteArrayList.add(entry);
            runnable.run();
        } else if (event == Lifecycle.Event.ON_DESTROY) {
            registry.remove(entry);
        } else if (event == Lifecycle.Event.downFrom(state)) {
            copyOnWriteArrayList.remove(entry);
            runnable.run();
        }
    }
}
