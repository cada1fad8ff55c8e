package app.shared.core.common.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

import java.util.List;

/** Kind 2: the tags of the address being edited become the screen's tag labels. */
public final class AddressTagsObserver implements Observer<List<String>> {
    private final LocationFragment fragment;
    private final int kind;

    public AddressTagsObserver(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<String> tags) {
        if (kind == 2) fragment.viewModel.tagLabels.setValue(tags);
    }
}
