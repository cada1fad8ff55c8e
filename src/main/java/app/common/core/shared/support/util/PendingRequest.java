package app.common.core.shared.support.util;

/** A request that ScheduledRunnable hands to its host's handler; the first commit calls no member of it. */
public final class PendingRequest {
}
