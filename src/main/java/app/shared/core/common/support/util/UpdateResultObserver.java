/*
 * Relays each observed value into the holder's updateAddressResult LiveData, so that LiveData's
 * observers receive it; only an observer built with kind 6 does this, and any other kind ignores
 * every value.
 */
package app.shared.core.common.support.util;

import androidx.lifecycle.Observer;

import app.common.core.shared.support.util.EventViewModelHolder;

/** Kind 6: an update's result goes on to the holder's updateAddressResult. */
public final class UpdateResultObserver implements Observer<Object> {
    private final EventViewModelHolder holder;
    private final int kind;

    public UpdateResultObserver(EventViewModelHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onChanged(Object value) {
        if (kind == 6) holder.updateAddressResult.setValue(value);
    }
}
