package app.common.core.shared.support.util;

/** Interface that BaseComponent implements; the first commit calls no member of it. */
public interface qk1 {
}
