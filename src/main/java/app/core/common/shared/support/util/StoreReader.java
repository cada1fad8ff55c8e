package app.core.common.shared.support.util;

import android.os.Bundle;

import com.torlevex.api.model.address.Store;

/** The checkout popup's store argument, read the typed way (API 33+). */
public final class StoreReader {
    private StoreReader() {
    }

    public static Store read(Bundle args) {
        return args.getParcelable("STORE", Store.class);
    }
}
