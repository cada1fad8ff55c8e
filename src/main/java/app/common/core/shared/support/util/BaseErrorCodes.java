package app.common.core.shared.support.util;

/** Base class of ErrorCodes; the first commit calls no member of it. */
public abstract class BaseErrorCodes {
}
