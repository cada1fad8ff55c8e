/*
 * Glide local-URI fetcher that opens a content URI read-only through the content resolver and
 * yields a ParcelFileDescriptor. Glide calls loadResource to get the data, reads getDataClass to
 * match decoders, and calls close to release the descriptor once it is finished with it.
 */
package app.common.core.shared.support.util;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.data.LocalUriFetcher;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class FileDescriptorLoader extends LocalUriFetcher {
    public FileDescriptorLoader(ContentResolver contentResolver, Uri uri) {
        super(contentResolver, uri);
    }

    @Override // app.common.core.shared.support.util.ContentFileLoaderBase
    public final Class<ParcelFileDescriptor> getDataClass() {
        // Tells Glide which data type this fetcher produces, so it can pick decoders that accept a
        // ParcelFileDescriptor.
        return ParcelFileDescriptor.class;
    }

    @Override // app.common.core.shared.support.util.ContentFileLoaderBase
    public final void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override // app.common.core.shared.support.util.ContentFileLoaderBase
    public final Object loadResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        // Mode "r" opens the content read-only. The resolver may return null instead of throwing.
        AssetFileDescriptor openAssetFileDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
        if (openAssetFileDescriptor != null) {
            return openAssetFileDescriptor.getParcelFileDescriptor();
        }
        // A null descriptor becomes a FileNotFoundException, so the load fails instead of passing
        // null data on.
        throw new FileNotFoundException("FileDescriptor is null for: " + uri);
    }
}
