package app.shared.core.common.support.util;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.libraries.places.api.model.AutocompletePrediction;
import com.google.android.libraries.places.api.model.Place;
import com.google.android.libraries.places.api.net.PlacesClient;
import com.kfc.bahrain.R;
import com.sydevan.me.App;

import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Place search for a screen: the suggestions for a typed text, and the place of a picked
 * suggestion, asked in the background and handed to the listener on the main thread.
 */
public class PlacePresenter {
    /** The screen that hears the suggestions and the picked place. */
    public interface Listener extends PredictionsListener, PlaceSelectedListener {
    }

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    private final Listener listener;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final PlacesClient client = new PlacesClient(App.appContext.getString(R.string.google_base_url));

    public PlacePresenter(Listener listener) {
        this.listener = listener;
    }

    public void search(String text) {
        EXECUTOR.execute(() -> {
            List<AutocompletePrediction> predictions = null;
            try {
                predictions = client.findAutocompletePredictions(text);
            } catch (Exception e) {
                Log.e("PlacePresenter", "place search failed", e);
            }
            List<AutocompletePrediction> result = predictions;
            main.post(() -> listener.onPredictions(result));
        });
    }

    /** A place that can't be fetched is not reported. */
    public void selectPlace(AutocompletePrediction prediction) {
        EXECUTOR.execute(() -> {
            try {
                Place place = client.fetchPlace(prediction.getPlaceId());
                if (place != null) main.post(() -> listener.onPlacesSelected(place));
            } catch (Exception e) {
                Log.e("PlacePresenter", "place details failed", e);
            }
        });
    }
}
