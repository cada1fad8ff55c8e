/*
 * Base fragment for the rider-tracking screens. Events posted to uiEvent are observed from
 * onCreate by whatever observer uiEventObserver returns, which subclasses may replace.
 * handleUiEvent shows a non-null message as a short toast.
 */
package com.app.ridertrackinglibrary.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;

import com.app.ridertrackinglibrary.model.UIEvent;

import app.common.core.shared.support.util.FragmentChangeObserver;

/** The rider-tracking screens' fragment: shows the UI events its view models post (FragmentChangeObserver type 0). */
public abstract class BaseFragment extends Fragment {
    public final MutableLiveData<UIEvent> uiEvent = new MutableLiveData<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The owner is the fragment, not its view, so the observer stays registered until the
        // fragment is destroyed and survives view recreation.
        uiEvent.observe(this, uiEventObserver());
    }

    /** Who shows this screen's UI events. */
    protected androidx.lifecycle.Observer<Object> uiEventObserver() {
        // Overrides are called during onCreate, before any view exists, so they must not touch
        // view bindings.
        return new FragmentChangeObserver(this, 0);
    }

    public static void handleUiEvent(BaseFragment fragment, UIEvent event) {
        if (event != null && event.getMessage() != null) {
            Toast.makeText(fragment.requireContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
