package app.common.core.shared.support.util;

import android.database.Cursor;
import android.net.Uri;

/** Looks up the thumbnail row of a MediaStore URI; column 0 holds the thumbnail's file path. */
public interface ThumbnailQuery {
    Cursor query(Uri uri);
}
