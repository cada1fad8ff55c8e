/*
 * Groups an executor, a network client, preferences and a listener registry into one object. The
 * fields are final and set only through the constructor, so they can be passed around together.
 */
package app.common.core.shared.support.util;

import java.util.concurrent.Executor;

public final class Dependencies {
    public final Executor executor;
    public final NetworkClient networkClient;
    public final Preferences preferences;
    public final RegisteredListeners listenerRegistry;

    public Dependencies(Executor executor, NetworkClient networkClient, Preferences preferences, RegisteredListeners listenerRegistry) {
        this.executor = executor;
        this.networkClient = networkClient;
        this.preferences = preferences;
        this.listenerRegistry = listenerRegistry;
    }
}
