package app.common.core.shared.support.util;

import java.util.concurrent.Executor;

/**
 * Holds the four collaborators passed in. The fields are final and set only in the constructor.
 */
public final class Dependencies {
    public final Executor executor;
    public final kn1 networkClient;
    public final sv5 preferences;
    public final f75 listenerRegistry;

    public Dependencies(Executor executor, kn1 networkClient, sv5 preferences, f75 listenerRegistry) {
        this.executor = executor;
        this.networkClient = networkClient;
        this.preferences = preferences;
        this.listenerRegistry = listenerRegistry;
    }
}
