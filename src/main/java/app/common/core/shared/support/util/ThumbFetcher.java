/*
 * A Glide DataFetcher that turns a MediaStore URI into an InputStream of its thumbnail file.
 * loadData runs the opener's query, reads the file path from the first row, and opens that file
 * through the opener's resolver. The stream is kept in a field so that cleanup can close it after
 * Glide has read it. VideoThumbnailQuery is one ThumbnailQuery, which finds the mini-kind row by
 * the video id.
 */
package app.common.core.shared.support.util;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Opens the MediaStore thumbnail of a URI with the query and resolver that ImageLoadContext holds
 * (Glide's own ThumbFetcher takes only its package-private opener). No thumbnail gives null data.
 */
public final class ThumbFetcher implements DataFetcher<InputStream> {
    private final Uri uri;
    private final ImageLoadContext opener;
    private InputStream stream;

    public ThumbFetcher(Uri uri, ImageLoadContext opener) {
        this.uri = uri;
        this.opener = opener;
    }

    @Override
    public void loadData(Priority priority, DataCallback<? super InputStream> callback) {
        // Try-with-resources closes the cursor once the path is read or the open throws; the
        // opened stream outlives the cursor.
        try (Cursor cursor = opener.dataFetcher.query(uri)) {
            if (cursor != null && cursor.moveToFirst()) {
                File file = new File(cursor.getString(0));
                // File.length is 0 both for an empty file and for a missing one, so either case
                // leaves stream null.
                if (file.length() > 0) {
                    stream = opener.resolver.openInputStream(Uri.fromFile(file));
                }
            }
            // A null or empty cursor also reaches this line, so Glide gets null data rather than a
            // failure.
            callback.onDataReady(stream);
        } catch (IOException e) {
            callback.onLoadFailed(e);
        }
    }

    @Override
    public void cleanup() {
        // Stream stays null when nothing was opened; a failed close is ignored.
        if (stream != null) {
            try {
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    /** The mini-kind video thumbnail of the video whose id ends the URI. */
    public static final class VideoThumbnailQuery implements ThumbnailQuery {
        private final ContentResolver resolver;

        public VideoThumbnailQuery(ContentResolver resolver) {
            this.resolver = resolver;
        }

        @Override
        public Cursor query(Uri uri) {
            // The id is bound to the ? placeholder: for example, a URI ending in /42 selects the
            // mini thumbnail of the video with id 42.
            return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                    new String[] {MediaStore.Video.Thumbnails.DATA},
                    MediaStore.Video.Thumbnails.KIND + " = " + MediaStore.Video.Thumbnails.MINI_KIND
                            + " AND " + MediaStore.Video.Thumbnails.VIDEO_ID + " = ?",
                    new String[] {uri.getLastPathSegment()}, null);
        }
    }
}
