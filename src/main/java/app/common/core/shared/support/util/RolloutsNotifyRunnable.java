package app.common.core.shared.support.util;

/** Hands a rollouts state to its subscriber (see RolloutsSubscriptionHandler). */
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
