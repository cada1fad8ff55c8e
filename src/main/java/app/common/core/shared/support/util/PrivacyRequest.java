package app.common.core.shared.support.util;

/** The privacy request a PrivacyContext carries; no member of it is called. */
public abstract class PrivacyRequest {
}
