package app.common.core.shared.support.util;

/** First part of a KeyPair; compared by identity, as the first commit calls only equals and hashCode. */
public final class xt1 {
}
