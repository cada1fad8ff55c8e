package app.common.core.shared.support.util;

/** Holds the object identifier 1.3.6.1.4.1.3029.1.5.1. */
public final class OidRegistry {
    public static final OidNode oid;

    static {
        // Each node adds one arc to its parent: ...3029.1, then ...3029.1.5, then ...3029.1.5.1.
        OidNode root = new OidNode("1.3.6.1.4.1.3029");
        OidNode first = new OidNode("1", root);
        OidNode second = new OidNode("5", first);
        oid = new OidNode("1", second);
    }
}
