/*
 * Generic contract for a preferences store: read preferences, read them from a file stream, and
 * write a value to an output stream.
 */
package app.common.core.shared.support.util;

import androidx.datastore.preferences.core.MutablePreferences;

import java.io.FileInputStream;
import java.io.OutputStream;

import kotlin.Unit;

public interface PreferencesStore<T> {
    MutablePreferences readPreferences();

    MutablePreferences readPreferencesFrom(FileInputStream fileInputStream);

    Unit updateData(Object value, OutputStream output);
}
