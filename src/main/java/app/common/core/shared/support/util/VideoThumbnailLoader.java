/*
 * Glide model loader that serves small thumbnails for MediaStore video URIs. It accepts only media
 * store URIs with a "video" path segment. It builds load data only for sizes within 512 by 384 and
 * a target frame option of exactly -1. The fetch goes to ThumbFetcher, keyed by the URI, with an
 * ImageLoadContext built from the app's Glide registry parsers, array pool and content resolver.
 * LoaderFactory makes a new loader on each build call and releases nothing on teardown.
 */
package app.common.core.shared.support.util;

import android.content.Context;
import android.net.Uri;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

import java.io.InputStream;

public final class VideoThumbnailLoader implements ModelLoader {
    public final Context appContext;

    public VideoThumbnailLoader(Context context) {
        // Keeps the application context rather than the context passed in, so the loader does not
        // hold a shorter-lived context.
        this.appContext = context.getApplicationContext();
    }

    @Override
    public final boolean handles(Object model) {
        Uri uri = (Uri) model;
        return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
    }

    @Override
    public final ModelLoader.LoadData buildLoadData(Object model, int width, int height, Options options) {
        Uri uri = (Uri) model;
        // Integer.MIN_VALUE is Glide's original-size marker, so requests with no fixed size are
        // refused. For example, 600 by 300 returns null because the width exceeds 512, while 512
        // by 384 passes.
        if (width == Integer.MIN_VALUE || height == Integer.MIN_VALUE || width > 512 || height > 384) {
            return null;
        }
        Long duration = (Long) options.get(VideoDecoder.TARGET_FRAME);
        // A missing target frame, or any frame other than -1, returns null so this loader serves
        // no data.
        if (duration == null || !duration.equals(-1L)) {
            return null;
        }
        return new ModelLoader.LoadData<>(new ObjectKey(uri), new ThumbFetcher(uri, new ImageLoadContext(
                Glide.get(appContext).getRegistry().getImageHeaderParsers(),
                new ThumbFetcher.VideoThumbnailQuery(appContext.getContentResolver()),
                (LruArrayPool) Glide.get(appContext).getArrayPool(),
                appContext.getContentResolver())));
    }

    public static final class LoaderFactory
            implements ModelLoaderFactory<Uri, InputStream> {

        public final Context context;

        public LoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public final ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new VideoThumbnailLoader(context);
        }

        @Override
        public final void teardown() {
        }
    }
}
