package app.common.core.shared.support.util;

/** A log event's privacy context: the request it carries (transport 3.1.8 has no privacy context). */
public abstract class PrivacyContext {
    public abstract PrivacyRequest getPrequest();
}
