package app.common.core.shared.support.util;

/** The dependency AnalyticsUtil's component factory asks its container for; no member is called. */
public interface ScopeDependency {
}
