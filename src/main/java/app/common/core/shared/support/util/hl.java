package app.common.core.shared.support.util;

/** Base class that BaseComponent extends; the first commit calls no member of it. */
public abstract class hl {
}
