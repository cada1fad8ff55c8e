package app.shared.core.common.support.util;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** A tapped suggestion: its text goes in the search field and its place is fetched. */
public final class PredictionClickListener {
    private final LocationFragment fragment;

    public PredictionClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    public void onPredictionClicked(AutocompletePrediction prediction) {
        fragment.isPlaceTextSet = true;
        fragment.hideKeyboard();
        fragment.presenter.selectPlace(prediction);
    }
}
