/*
 * Builds the FutureOrderViewModel for a ViewModelProvider, and every instance it makes shares the
 * one repository given to the factory.
 */
package app.core.common.shared.support.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the FutureOrderViewModel on its repository. */
public class FutureOrderViewModelFactory implements ViewModelProvider.Factory {
    private final FutureOrderRepository repository;

    public FutureOrderViewModelFactory(FutureOrderRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the result is always a FutureOrderViewModel. The cast is
        // unchecked, so a request for any other class fails at the caller, not inside create.
        return (T) new FutureOrderViewModel(repository);
    }
}
