/*
 * Bundles what a video thumbnail fetch needs: the image header parsers, a thumbnail query, an
 * array pool and a content resolver. VideoThumbnailLoader builds a new one for each load it
 * accepts, from Glide's registry and pool and the app's content resolver.
 */
package app.common.core.shared.support.util;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import java.util.ArrayList;
import java.util.List;

public final class ImageLoadContext {
    public final ThumbnailQuery dataFetcher;
    public final ArrayPool bitmapPool;
    public final ContentResolver resolver;
    public final List<ImageHeaderParser> parsers;

    public ImageLoadContext(List<ImageHeaderParser> parsers, ThumbnailQuery dataFetcher, LruArrayPool bitmapPool, ContentResolver resolver) {
        this.dataFetcher = dataFetcher;
        this.bitmapPool = bitmapPool;
        this.resolver = resolver;
        this.parsers = parsers;
    }
}
