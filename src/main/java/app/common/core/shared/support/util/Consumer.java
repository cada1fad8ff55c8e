package app.common.core.shared.support.util;

/** Takes one value (a list handed on). */
public interface Consumer {
    void accept(Object value);
}
