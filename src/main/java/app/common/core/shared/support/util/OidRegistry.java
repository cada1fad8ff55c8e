/*
 * Builds one fixed ASN.1 object identifier once, in the static initializer, by adding three arcs
 * to a root, and exposes it as a shared constant.
 */
package app.common.core.shared.support.util;

import org.bouncycastle.asn1.ASN1ObjectIdentifier;

/** Holds the object identifier 1.3.6.1.4.1.3029.1.5.1. */
public final class OidRegistry {
    public static final ASN1ObjectIdentifier oid;

    static {
        ASN1ObjectIdentifier root = new ASN1ObjectIdentifier("1.3.6.1.4.1.3029");
        ASN1ObjectIdentifier first = root.branch("1");
        ASN1ObjectIdentifier second = first.branch("5");
        oid = second.branch("1");
    }
}
