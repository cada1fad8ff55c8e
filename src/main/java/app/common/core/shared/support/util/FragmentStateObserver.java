package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;

/** Kind 4: a registration's result goes on to the holder's registerAddressResult. */
public final class FragmentStateObserver implements Observer<Object> {
    private final EventViewModelHolder holder;
    private final int kind;

    public FragmentStateObserver(EventViewModelHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 4) holder.registerAddressResult.setValue(value);
    }
}
