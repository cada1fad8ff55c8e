/*
 * Gives Coil a square target size whose side is the larger screen dimension. For example, 1080 by
 * 2340 pixels yields 2340 by 2340, which covers either orientation. Two providers with equal
 * contexts are equal.
 */
package app.common.core.shared.support.util

import android.content.Context
import coil.size.Dimension as SizeDimension
import coil.size.Size as SizeResult
import coil.size.SizeResolver as SizeProvider
import kotlin.math.max

class ScreenSizeProvider(val context: Context) : SizeProvider {

    override suspend fun size(): SizeResult {
        val displayMetrics = context.resources.displayMetrics
        val maxSize = max(displayMetrics.widthPixels, displayMetrics.heightPixels)
        val size = SizeDimension.Pixels(maxSize)
        return SizeResult(size, size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ScreenSizeProvider) return false
        return context == other.context
    }

    override fun hashCode(): Int {
        return context.hashCode()
    }
}
