/*
 * Empty final class with no fields or methods.
 */
package app.common.core.shared.support.util;

public final class Placeholder2 {
}
