package app.common.core.shared.support.util;

/** The settings' tracker: one per process, created on first use. */
public final class EventTracker {
    public static EventTracker instance;
}
