package app.core.common.shared.support.util;

import android.content.Context;

import app.shared.core.ui.support.helpers.JsonLoader;

/** Reads a JSON asset ("" when missing): JsonLoader under the name the checkout popup uses. */
public final class AssetJsonReader {
    private AssetJsonReader() {
    }

    public static String read(String fileName, Context context) {
        return JsonLoader.readJson(fileName, context);
    }
}
