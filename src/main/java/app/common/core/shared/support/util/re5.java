package app.common.core.shared.support.util;

/** Second part of a KeyPair; compared by identity, as the first commit calls only equals and hashCode. */
public final class re5 {
}
