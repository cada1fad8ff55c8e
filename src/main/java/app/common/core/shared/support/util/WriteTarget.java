package app.common.core.shared.support.util;

/** Where a ChainedWriter writes; the first commit calls no member of it. */
public interface WriteTarget {
}
