/*
 * Declares no methods, so implementing it adds only the type itself.
 */
package app.common.core.shared.support.util;

public interface Marker2 {}
