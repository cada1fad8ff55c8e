/*
 * Lets a ViewModelProvider create the location screen's view model with its repository, which the
 * default factory cannot pass as a constructor argument.
 */
package app.shared.core.common.support.util;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.core.shared.support.util.EventViewModelHolder;

/** Builds the location screen's view model on its repository. */
public final class LocationViewModelFactory implements ViewModelProvider.Factory {
    private final LocationRepository repository;

    public LocationViewModelFactory(LocationRepository repository) {
        this.repository = repository;
    }

    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // The requested class is ignored: every request yields an EventViewModelHolder, cast
        // unchecked to T.
        return (T) new EventViewModelHolder(repository);
    }
}
