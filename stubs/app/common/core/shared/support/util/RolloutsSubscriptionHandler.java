package app.common.core.shared.support.util;

import com.google.firebase.remoteconfig.FirebaseRemoteConfigException;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import java.util.concurrent.Executor;

/**
 * Stands for Remote Config's rollouts subscription handler, which firebase-config 21.5.0 (served
 * here) does not have: the executor that publishing runs on and the factory of the rollouts state.
 */
public class RolloutsSubscriptionHandler {
    public final Executor executor;
    public final StateFactory stateFactory;

    public RolloutsSubscriptionHandler(Executor executor, StateFactory stateFactory) {
        this.executor = executor;
        this.stateFactory = stateFactory;
    }

    /** Builds the rollouts state of the active configs. */
    public interface StateFactory {
        Object create(ConfigContainer activeConfigs) throws FirebaseRemoteConfigException;
    }
}
