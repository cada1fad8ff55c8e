package app.common.core.shared.support.util;

import androidx.databinding.DataBinderMapperImpl;

/** Holds the app's data-binding mapper, built once when the holder is first read. */
public final class DataBinderMapperHolder {
    public static final DataBinderMapperImpl mapper = new DataBinderMapperImpl();

    private DataBinderMapperHolder() {
    }
}
