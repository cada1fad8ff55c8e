/*
 * Holds a single privacy request and gives it value semantics: equality and hashing depend only on
 * that request, and a null request is allowed.
 */
package app.common.core.shared.support.util;

public final class ExternalPrivacyContext extends PrivacyContext {

    public final PrivacyRequest prequest;

    @Override
    public final PrivacyRequest getPrequest() {
        return this.prequest;
    }

    public ExternalPrivacyContext(PrivacyRequestImpl prequest) {
        this.prequest = prequest;
    }

    @Override
    public final String toString() {
        return "ExternalPrivacyContext{prequest=" + this.prequest + "}";
    }

    @Override
    public final int hashCode() {
        PrivacyRequest privacyRequest = this.prequest;
        // A null request contributes 0 before the XOR, so two contexts with null requests hash
        // alike.
        return 1000003 ^ (privacyRequest != null ? privacyRequest.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Equality accepts any PrivacyContext, not just this class, and compares requests through
        // getPrequest with a null-safe check. Two null requests count as equal.
        if (other instanceof PrivacyContext) {
            PrivacyRequest privacyRequest = this.prequest;
            PrivacyRequest prequest = ((PrivacyContext) other).getPrequest();
            if (privacyRequest == null) {
                if (prequest != null) {
                    return false;
                }
            } else if (!privacyRequest.equals(prequest)) {
                return false;
            }
            return true;
        }
        return false;
    }
}
