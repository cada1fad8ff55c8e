/*
 * Lets ViewModelProvider create a MenuViewModel that is handed the coordinator supplied at
 * construction.
 */
package common;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import app.common.core.shared.support.util.MenuCoordinator;
import app.common.core.shared.support.util.MenuViewModel;

/** Builds the MenuViewModel on its coordinator. */
public final class MenuViewModelFactory implements ViewModelProvider.Factory {
    private final MenuCoordinator coordinator;

    public MenuViewModelFactory(MenuCoordinator coordinator) {
        this.coordinator = coordinator;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never read. Any requested type gets a MenuViewModel, and a mismatched T
        // fails with ClassCastException where the result is assigned.
        return (T) new MenuViewModel(coordinator);
    }
}
