package app.shared.core.common.support.util;

import com.google.android.libraries.places.api.model.Place;

/** Told of the place a picked suggestion stands for. */
public interface PlaceSelectedListener {
    void onPlacesSelected(Place place);
}
