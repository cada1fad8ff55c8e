package app.shared.core.common.support.util;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

/** Told of the suggestions of a place search (null when the search failed). */
public interface PredictionsListener {
    void onPredictions(List<AutocompletePrediction> predictions);
}
