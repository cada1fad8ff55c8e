package app.shared.core.ui.support.helpers;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/** Reads a JSON file of the app's assets; "" when the name is empty or no such asset exists. */
public final class JsonLoader {
    private JsonLoader() {
    }

    public static String readJson(String fileName, Context context) {
        if (fileName == null || fileName.isEmpty()) return "";
        try (InputStream in = context.getAssets().open(fileName)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }
}
