package app.common.core.shared.support.util;

/** Something that moves between numbered states (DeferredUpdater's default case sets state 2). */
public interface StateMachine {
    void setState(int state);
}
