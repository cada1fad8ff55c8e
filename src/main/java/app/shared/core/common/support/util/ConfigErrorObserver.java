package app.shared.core.common.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

/** Kind 2: a config error stops the progress and shows its message on the location screen. */
public final class ConfigErrorObserver implements Observer<String> {
    private final LocationFragment fragment;
    private final int kind;

    public ConfigErrorObserver(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(String message) {
        if (kind == 2 && message != null) {
            fragment.hideProgressDialog();
            android.widget.Toast.makeText(fragment.requireContext(), message, android.widget.Toast.LENGTH_LONG).show();
        }
    }
}
