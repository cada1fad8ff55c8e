package app.lib.core.common.support.util;

/** What every screen asks of its hosting activity; the screens' own Host interfaces extend it. */
public interface BaseHost {
}
