package app.common.core.shared.support.util

/** The type ExoPlayerVersionDb is known by; it asks for no member. */
interface UtilityContract
