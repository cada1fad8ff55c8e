package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;
import com.torlevex.api.model.base.Event;

/** Hands the cart's total price (0 for an empty cart) to the menu as an event. */
public final class TotalPriceObserver implements Observer<Float> {
    public final MenuViewModel viewModel;
    public final int kind;

    public TotalPriceObserver(MenuViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Float value) {
        viewModel.getTotalPriceLiveData().setValue(new Event<>(value == null ? 0f : value));
    }
}
