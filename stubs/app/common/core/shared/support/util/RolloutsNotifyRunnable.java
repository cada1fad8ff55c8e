package app.common.core.shared.support.util;

/** Stand-in (Remote Config rollouts, not in firebase-config 21.5.0): hands a rollouts state to its subscriber. */
public final class RolloutsNotifyRunnable implements Runnable {
    private final RolloutsSubscriber subscriber;
    private final Object rolloutsState;

    public RolloutsNotifyRunnable(RolloutsSubscriber subscriber, Object rolloutsState) {
        this.subscriber = subscriber;
        this.rolloutsState = rolloutsState;
    }

    @Override
    public void run() {
        subscriber.onRolloutsStateChanged(rolloutsState);
    }
}
