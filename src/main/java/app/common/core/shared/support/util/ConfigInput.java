package app.common.core.shared.support.util;

/** Input type that ListProcessor.process takes; the first commit calls no member of it. */
public interface ConfigInput {
}
