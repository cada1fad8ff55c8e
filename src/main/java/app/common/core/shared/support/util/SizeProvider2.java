/*
 * Interface for objects that report their size as a byte count.
 */
package app.common.core.shared.support.util;

public interface SizeProvider2 {

    long getByteCount();
}
