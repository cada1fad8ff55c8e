package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;
import com.torlevex.api.model.base.Event;

/** Hands the cart's total savings (0 when none) to the menu as an event. */
public final class TotalSavedPriceObserver implements Observer<Float> {
    public final MenuViewModel viewModel;
    public final int kind;

    public TotalSavedPriceObserver(MenuViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Float value) {
        viewModel.getTotalSavedPriceLiveData().setValue(new Event<>(value == null ? 0f : value));
    }
}
