/*
 * Checks Glide loading pieces under Robolectric: FileDescriptorLoader opening a local file,
 * VideoThumbnailLoader finding a thumbnail path through a content provider, and
 * IdentityTransformation. ThumbnailProvider answers the thumbnail query with one file path. load()
 * drives any DataFetcher, returning what it reports or rethrowing its failure.
 */
package app.common.core.shared.support.util

import android.content.ContentProvider
import android.content.ContentValues
import android.content.Context
import android.database.MatrixCursor
import android.net.Uri
import android.os.ParcelFileDescriptor
import androidx.test.core.app.ApplicationProvider
import com.bumptech.glide.Priority
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.resource.SimpleResource
import com.bumptech.glide.load.resource.bitmap.VideoDecoder
import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GlideLoadersTest {
    @get:Rule val tmp = TemporaryFolder()
    private val context = ApplicationProvider.getApplicationContext<Context>()

    /** MediaStore's video thumbnail table: every row points at [path]. */
    class ThumbnailProvider : ContentProvider() {
        override fun onCreate() = true
        override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
            MatrixCursor(arrayOf("_data")).apply { if (a?.get(0) == "42") addRow(arrayOf(path)) }
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
        override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
        // Set by the test before the provider is registered, so every matching row carries that
        // file's path.
        companion object { var path = "" }
    }

    /**
     * Works only for fetchers that call back before loadData returns; a later callback would leave
     * the result null.
     */
    private fun <T> load(fetcher: DataFetcher<T>): T? {
        var data: T? = null
        fetcher.loadData(Priority.NORMAL, object : DataFetcher.DataCallback<T> {
            override fun onDataReady(d: T?) { data = d }
            // Failures are rethrown so that the test fails with the fetcher's own exception.
            override fun onLoadFailed(e: Exception) { throw e }
        })
        return data
    }

    @Test
    fun opensLocalFileDescriptorAndVideoThumbnail() {
        val file = tmp.newFile().apply { writeText("thumb") }
        val fd = load(FileDescriptorLoader(context.contentResolver, Uri.fromFile(file))) as ParcelFileDescriptor
        assertEquals("thumb", FileInputStream(fd.fileDescriptor).reader().readText())

        ThumbnailProvider.path = file.path
        Robolectric.setupContentProvider(ThumbnailProvider::class.java, "media")
        val loader = VideoThumbnailLoader(context)
        val video = Uri.parse("content://media/external/video/media/42")
        val options = Options().set(VideoDecoder.TARGET_FRAME, -1L)
        assertEquals(true, loader.handles(video))
        // A 1024×768 request gets no load data while 96×96 does, so the loader declines this
        // larger size.
        assertNull(loader.buildLoadData(video, 1024, 768, options))
        // The stream reads the very file that the provider's row points at.
        val stream = load(loader.buildLoadData(video, 96, 96, options)!!.fetcher) as InputStream
        assertEquals("thumb", stream.reader().readText())
    }

    @Test
    fun identityTransformationReturnsItsInput() {
        val resource = SimpleResource("x")
        // transform hands back the same resource object it was given.
        assertSame(resource, IdentityTransformation.INSTANCE.transform(context, resource, 10, 10))
    }
}
