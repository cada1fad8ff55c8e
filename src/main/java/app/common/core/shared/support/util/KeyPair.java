/*
 * A pair of an xt1 and an re5 whose equality and hash use both parts, so it can serve as a hash
 * key. Neither part may be null, since equals and hashCode call them directly.
 */
package app.common.core.shared.support.util;

public final class KeyPair {
    public final xt1 first;
    public final re5 second;

    public KeyPair(xt1 first, re5 second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && KeyPair.class == obj.getClass()) {
            if (first.equals(((KeyPair) obj).first)) {
                if (second.equals(((KeyPair) obj).second)) {
                    return true;
                }
            }
            return false;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // For example, parts hashing to 2 and 5 give 2*31+5 = 67.
        return (this.first.hashCode() * 31) + this.second.hashCode();
    }
}
