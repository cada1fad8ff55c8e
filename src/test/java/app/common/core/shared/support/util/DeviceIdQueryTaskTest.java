/*
 * Registers a fake content provider under a sister-app authority and checks that DeviceIdReader
 * hands the device id to a callback. SisterApp returns two rows in a deviceId column, and the
 * callback receives one id, "dev-42", the value of the last row. Before any provider is
 * registered, the application's shared device id is checked first.
 */
package app.common.core.shared.support.util;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.sydevan.me.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DeviceIdQueryTaskTest {

    /** The second sister app, sharing two rows: the last one counts. */
    public static class SisterApp extends ContentProvider {
        @Override public boolean onCreate() { return true; }
        /**
         * Ignores the projection, selection and sort order, and returns the same two rows for
         * every query.
         */
        @Override public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"deviceId"});
            cursor.addRow(new Object[]{"old-id"});
            cursor.addRow(new Object[]{"dev-42"});
            return cursor;
        }
        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues v) { return null; }
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }

    @Test
    public void readsTheSharedIdAndCarriesOnWithoutIt() {
        // At start neither sister app is installed: the app goes on with "".
        assertEquals("", App.sharedDeviceId);

        // Robolectric binds the provider to this authority, so resolver queries for it reach
        // SisterApp.
        Robolectric.setupContentProvider(SisterApp.class, "brandapp.two.deviceid");
        List<String> ids = new ArrayList<>();
        // The callback is a Kotlin function type, so from Java it must return Unit. Each id it
        // receives is recorded.
        new DeviceIdReader(App.getAppContext()).readDeviceId(DeviceIdContentUris.contentURIAppOne, id -> {
            ids.add(id);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(List.of("dev-42"), ids);
    }
}
