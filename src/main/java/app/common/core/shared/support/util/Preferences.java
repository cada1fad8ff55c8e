package app.common.core.shared.support.util;

/** Preferences that Dependencies holds; the first commit calls no member of it. */
public class Preferences {
}
