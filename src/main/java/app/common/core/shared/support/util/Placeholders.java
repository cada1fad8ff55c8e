package app.common.core.shared.support.util;

/** The placeholders of the config's messages, made once on first use. */
public final class Placeholders {
    public static Placeholders instance;
}
