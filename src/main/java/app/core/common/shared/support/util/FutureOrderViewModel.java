package app.core.common.shared.support.util;

import androidx.lifecycle.ViewModel;

/** The future order's view model, on its repository (the checkout popup's slots come through CheckoutViewModel). */
public class FutureOrderViewModel extends ViewModel {
    public final FutureOrderRepository repository;

    public FutureOrderViewModel(FutureOrderRepository repository) {
        this.repository = repository;
    }
}
