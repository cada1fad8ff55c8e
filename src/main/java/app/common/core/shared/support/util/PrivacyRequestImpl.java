package app.common.core.shared.support.util;

/** The PrivacyRequest that ExternalPrivacyContext is built with. */
public final class PrivacyRequestImpl extends PrivacyRequest {
}
