package app.shared.core.common.support.util;

import androidx.lifecycle.Observer;

import com.kfc.bahrain.R;
import com.sydevan.me.ui.home.location.addlocation.LocationFragment;
import com.torlevex.api.model.base.Event;

/** Kind 1: a save that did not pass the checks stops the progress and asks for the missing details. */
public final class SaveEventObserver implements Observer<Event<Boolean>> {
    private final LocationFragment fragment;
    private final int kind;

    public SaveEventObserver(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(Event<Boolean> event) {
        Boolean saved = event.getContentIfNotHandled();
        if (kind == 1 && Boolean.FALSE.equals(saved)) {
            fragment.hideProgressDialog();
            android.widget.Toast.makeText(fragment.requireContext(), R.string.fill_address_details, android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
