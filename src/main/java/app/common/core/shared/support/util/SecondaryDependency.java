package app.common.core.shared.support.util;

/** A dependency that ProvidedService is built from; the first commit calls no member of it. */
public interface SecondaryDependency {
}
