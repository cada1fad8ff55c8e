package app.common.core.shared.support.util;

/** Takes an activity's result (an ActivityResult). */
public interface Listener {
    void onResult(Object value);
}
