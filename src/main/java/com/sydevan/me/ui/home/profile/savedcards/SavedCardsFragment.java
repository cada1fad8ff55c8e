/*
 * Shows the user's saved cards. The view from ListAdapterHolder.listView is used as a RecyclerView
 * holding a SaveCardsAdapter that starts empty. A local live data, observed through
 * ObserverDispatcher, receives the cards that SavedCardsRepository fetches after a progress dialog
 * is shown.
 */
package com.sydevan.me.ui.home.profile.savedcards;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevex.api.model.checkoutapi.SavedCard;
import com.sydevan.me.ui.feedback.SaveCardsAdapter;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.ObserverDispatcher;
import app.common.core.shared.support.util.SavedCardsRepository;
import app.lib.core.common.support.util.BaseFragment;

/** The user's saved cards (from the profile screen); ObserverDispatcher (5) fills the list. */
public class SavedCardsFragment extends BaseFragment {
    public final ArrayList<SavedCard> cards = new ArrayList<>();
    public SaveCardsAdapter adapter;

    @Override
    public View onCreateView(android.view.LayoutInflater inflater, android.view.ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated and the container is not used. onViewCreated casts this view to
        // RecyclerView.
        return app.common.core.shared.support.util.ListAdapterHolder.listView(inflater.getContext());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        adapter = new SaveCardsAdapter(new ArrayList<>(), null, null);
        ((RecyclerView) view).setAdapter(adapter);
        // The live data is created for each view, so every new view fetches the cards again.
        MutableLiveData<List<SavedCard>> saved = new MutableLiveData<>();
        saved.observe(getViewLifecycleOwner(), new ObserverDispatcher(this, 5));
        showProgressDialog();
        new SavedCardsRepository().getSavedCards(saved);
    }
}
