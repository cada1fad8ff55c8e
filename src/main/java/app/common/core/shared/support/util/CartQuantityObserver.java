package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;
import com.torlevex.api.model.base.Event;

/**
 * Hands the number of items in the cart (0 for an empty cart) to the menu as an event, and has the container's copy of
 * the cart follow the table again (the menu's LTO check sums its limited offers).
 */
public final class CartQuantityObserver implements Observer<Integer> {
    public final MenuViewModel viewModel;
    public final int kind;

    public CartQuantityObserver(MenuViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(Integer value) {
        viewModel.getCartQuantityEvents().setValue(new Event<>(value == null ? 0 : value));
        AppContainer.sync();
    }
}
