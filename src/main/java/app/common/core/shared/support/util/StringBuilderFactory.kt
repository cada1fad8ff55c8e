package app.common.core.shared.support.util

/** Makes the StringBuilders that ExoPlayerVersionDb hands out, starting with the given text. */
object StringBuilderFactory {
    @JvmStatic
    fun create(s: String): StringBuilder = StringBuilder(s)
}
