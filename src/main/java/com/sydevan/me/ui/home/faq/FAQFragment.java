/*
 * Loads the FAQ list: the screen is a bare RecyclerView, the request runs asynchronously, and the
 * adapter is set only when the reply arrives.
 */
package com.sydevan.me.ui.home.faq;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.torlevex.api.repo.ListenerCallback;

import app.common.core.shared.support.util.AppContainer;

/** The FAQ (home's "FAQ" entry): the questions of GET faq, each opening its answer. */
public class FAQFragment extends Fragment {
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        RecyclerView list = app.common.core.shared.support.util.ListAdapterHolder.listView(inflater.getContext());
        AppContainer.getInstance().dataManager.getApiManager().getApiClient().getFaq().enqueue(new ListenerCallback<>(result -> {
            // A null or failed reply leaves the list empty. isAdded skips results that arrive
            // after the fragment has left its activity.
            if (result != null && result.isSuccessful() && isAdded()) list.setAdapter(new FAQAdapter(result.getData()));
        }));
        return list;
    }
}
