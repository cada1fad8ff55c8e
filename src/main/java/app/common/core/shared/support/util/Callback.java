package app.common.core.shared.support.util;

/** A piece of work that ChangeTask runs when subscribed. */
public interface Callback {
    void run() throws Exception;
}
