/*
 * Backs the place search field's dropdown with the prediction list handed in, drawing each row as
 * one line of the prediction's full text. Its filter always returns that same list unchanged, so
 * the dropdown shows whatever the caller put in the list instead of narrowing it by the typed
 * text. A tap on a row goes to the click listener.
 */
package app.shared.core.common.support.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.List;

/** The search field's suggestions (full text); a tapped row goes to the click listener. The list is fixed: no filtering. */
public final class PlaceAutocompleteAdapter extends ArrayAdapter<AutocompletePrediction> {
    private final List<AutocompletePrediction> predictions;
    private final PredictionClickListener listener;

    public PlaceAutocompleteAdapter(Context context, List<AutocompletePrediction> predictions, PredictionClickListener listener) {
        super(context, android.R.layout.simple_dropdown_item_1line, predictions);
        this.predictions = predictions;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView row = (TextView) super.getView(position, convertView, parent);
        AutocompletePrediction prediction = predictions.get(position);
        // Passing null to getFullText gives plain text, with no style on the matched part.
        row.setText(prediction.getFullText(null));
        // The click listener is set again on every bind, so a reused row always reports the
        // prediction now at its position.
        row.setOnClickListener(v -> listener.onPredictionClicked(prediction));
        return row;
    }

    @Override
    public Filter getFilter() {
        return new Filter() {
            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Every filter run returns the full list, whatever the constraint is.
                results.values = predictions;
                results.count = predictions.size();
                return results;
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                notifyDataSetChanged();
            }

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                // The text that goes into the field when a suggestion is chosen.
                return ((AutocompletePrediction) resultValue).getFullText(null);
            }
        };
    }
}
