package app.common.core.shared.support.util;

/**
 * Stands for Remote Config's rollouts subscriber, which firebase-config 21.5.0 (served here) does
 * not have: told the rollouts state of the active configs.
 */
public interface RolloutsSubscriber {
    void onRolloutsStateChanged(Object rolloutsState);
}
