package app.common.core.shared.support.util;

/** Listener registry that Dependencies holds; the first commit calls no member of it. */
public class RegisteredListeners {
}
