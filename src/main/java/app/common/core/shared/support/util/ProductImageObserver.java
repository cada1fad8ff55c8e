package app.common.core.shared.support.util;

import androidx.lifecycle.Observer;
import com.torlevex.api.model.base.Event;

/** Hands the image of the product last added to the menu as an event. */
public final class ProductImageObserver implements Observer<String> {
    public final MenuViewModel viewModel;
    public final int kind;

    public ProductImageObserver(MenuViewModel viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public void onChanged(String value) {
        viewModel.getImageLiveData().setValue(new Event<>(value));
    }
}
