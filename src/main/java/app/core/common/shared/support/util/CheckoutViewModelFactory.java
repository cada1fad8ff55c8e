/*
 * Builds the CheckoutViewModel for a ViewModelProvider, and every instance it makes shares the one
 * repository given to the factory.
 */
package app.core.common.shared.support.util;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** Makes the CheckoutViewModel on its repository. */
public class CheckoutViewModelFactory implements ViewModelProvider.Factory {
    private final CheckoutRepository repository;

    public CheckoutViewModelFactory(CheckoutRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is ignored and the result is always a CheckoutViewModel. The cast is
        // unchecked, so a request for some other class fails with ClassCastException at the
        // caller, not here.
        return (T) new CheckoutViewModel(repository);
    }
}
