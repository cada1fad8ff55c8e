package app.common.core.shared.support.util;

/** The component AnalyticsUtil's factory builds; no member is called. */
public final class ScopedComponent {
}
