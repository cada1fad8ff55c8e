package app.common.core.shared.support.util;

/** A menu contributor kept by MenuRegistry (core 1.6.0 has no MenuProvider); no member is called on it. */
public interface MenuEntry {
}
