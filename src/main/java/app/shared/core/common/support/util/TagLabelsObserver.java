/*
 * Forwards each emitted list of tag labels to the location fragment's address bottom sheet by
 * replacing that sheet's tags field.
 */
package app.shared.core.common.support.util;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.location.addlocation.LocationFragment;

import java.util.List;

/** Kind 2: the address tags offered (Home, Work, ...) go to the details sheet. */
public final class TagLabelsObserver implements Observer<List<String>> {
    private final LocationFragment fragment;
    private final int kind;

    public TagLabelsObserver(LocationFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(List<String> tags) {
        // Any other kind ignores the list, and while the sheet is null the emission is dropped
        // rather than kept for later.
        if (kind == 2 && fragment.addressBottomSheet != null) fragment.addressBottomSheet.tags = tags;
    }
}
