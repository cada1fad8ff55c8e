/*
 * Forwards a tapped suggestion to the fragment's presenter.
 */
package com.sydevan.me.ui.home.location.addlocation;

import android.view.View;
import android.widget.AdapterView;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

/** A suggestion picked from the drop-down: its place is fetched. */
public final class SearchItemClickListener implements AdapterView.OnItemClickListener {
    private final LocationFragment fragment;

    public SearchItemClickListener(LocationFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Set before selecting, so SearchTextWatcher skips the next text change in the search
        // field instead of starting a search.
        fragment.isPlaceTextSet = true;
        // The adapter's items must be AutocompletePrediction; any other type throws
        // ClassCastException.
        fragment.presenter.selectPlace((AutocompletePrediction) parent.getItemAtPosition(position));
    }
}
