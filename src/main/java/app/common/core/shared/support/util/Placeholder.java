/*
 * Final class with no members, state or behaviour.
 */
package app.common.core.shared.support.util;

public final class Placeholder {}
