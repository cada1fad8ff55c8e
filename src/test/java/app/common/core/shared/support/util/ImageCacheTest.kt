/*
 * Exercises the image cache pieces against Coil's types: LruMemoryCache with a weak-reference
 * fallback, DiskCache with separate data and metadata per key, ScreenSizeProvider and
 * ResourceUriResolver. The memory cache is sized in bytes so that exactly two 40×40 ARGB bitmaps
 * fit, which makes the eviction order predictable.
 */
package app.common.core.shared.support.util

import android.graphics.Bitmap
import androidx.test.core.app.ApplicationProvider
import coil.memory.MemoryCache
import coil.memory.RealWeakMemoryCache
import coil.request.Options
import coil.size.Dimension
import coil.size.Size
import kotlinx.coroutines.runBlocking
import okio.FileSystem
import okio.Path.Companion.toOkioPath
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ImageCacheTest {
    @get:Rule val tmp = TemporaryFolder()

    private fun bitmap(side: Int) = Bitmap.createBitmap(side, side, Bitmap.Config.ARGB_8888)

    @Test
    fun memoryCacheKeepsEvictsToWeakCacheAndTrims() {
        val weak = RealWeakMemoryCache()
        // The capacity is 2 × 40 × 40 × 4 = 12800 bytes: two 40-pixel-square ARGB_8888 bitmaps at
        // 4 bytes a pixel.
        val cache = LruMemoryCache(2 * 40 * 40 * 4, weak)
        val a = MemoryCache.Key("a"); val b = MemoryCache.Key("b"); val c = MemoryCache.Key("c")
        cache.set(a, bitmap(40), emptyMap<String, Any>())
        cache.set(b, bitmap(40), emptyMap<String, Any>())
        cache.set(c, bitmap(40), emptyMap<String, Any>())
        assertNull(cache.get(a))                          // least recently used left by size...
        assertEquals(40, weak.get(a)!!.bitmap.width)      // ...into the weak cache
        // A 100×100 bitmap is 40000 bytes, more than the whole capacity, so it goes straight to
        // the weak cache.
        val big = bitmap(100)
        cache.set(MemoryCache.Key("big"), big, emptyMap<String, Any>())
        assertSame(big, weak.get(MemoryCache.Key("big"))!!.bitmap)
        // At trim level 40 even c, the most recently set entry, is dropped.
        cache.trimMemory(40)
        assertNull(cache.get(c))
    }

    @Test
    fun diskCacheWritesReadsAndAbortsEntries() {
        // Each test gets its own temporary folder as the cache directory.
        val cache = DiskCache.Builder().apply { directory = tmp.newFolder().toOkioPath() }.build()
        val editor = cache.edit("https://x/img.png")!!
        FileSystem.SYSTEM.write(editor.newDataSink()) { writeUtf8("pixels") }
        FileSystem.SYSTEM.write(editor.newMetadataSink()) { writeUtf8("meta") }
        // commit hands back a snapshot, which is closed at once here before the entry is read
        // again.
        editor.commit()!!.close()
        cache.get("https://x/img.png")!!.use { snapshot ->
            assertEquals("pixels", FileSystem.SYSTEM.read(snapshot.data) { readUtf8() })
            assertEquals("meta", FileSystem.SYSTEM.read(snapshot.metadata) { readUtf8() })
        }
        // An aborted edit leaves no entry behind.
        cache.edit("other")!!.abort()
        assertNull(cache.get("other"))
    }

    @Test
    fun sizeAndResourceUriMapAsCoil() {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val metrics = context.resources.displayMetrics
        // The expected size is square, using the longer of the display's two sides.
        val side = Dimension.Pixels(maxOf(metrics.widthPixels, metrics.heightPixels))
        assertEquals(Size(side, side), runBlocking { ScreenSizeProvider(context).size() })
        val id = com.kfc.bahrain.R.string.app_name
        assertEquals("android.resource://${context.packageName}/$id", ResourceUriResolver().map(id, Options(context)).toString())
        // This id maps to null rather than to a URI.
        assertNull(ResourceUriResolver().map(0x7f7fffff, Options(context)))
    }
}
