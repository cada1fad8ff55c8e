/*
 * Abstract base that extends hl and implements qk1 and adds no members of its own.
 */
package app.common.core.shared.support.util;

public abstract class BaseComponent extends hl implements qk1 {

}
