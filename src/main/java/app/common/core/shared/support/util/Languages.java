package app.common.core.shared.support.util;

/** The app's languages: one instance, made when first asked for. */
public final class Languages {
    public static Languages instance;
}
