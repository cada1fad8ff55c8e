/*
 * Empty interface with no methods, used only as a type tag.
 */
package app.common.core.shared.support.util;

public interface Marker {

}
