package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;
import com.torlevex.api.model.base.Event;

/**
 * Has the container's copy of the cart follow the table again (the menu's rows show it, its LTO check sums its limited
 * offers), then hands the number of items in the cart (0 for an empty cart) to the menu as an event.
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
        // The count shows once the rows hold a copy of the cart read after it.
        AppContainer.sync(() -> viewModel.getCartQuantityEvents().setValue(new Event<>(value == null ? 0 : value)));
    }
}
