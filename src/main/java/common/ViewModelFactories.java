/*
 * Supplies ViewModelProvider factories for view models built with no arguments; for now that means
 * ProductViewModel.
 */
package common;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

/** The factories of the menu's view models that take no arguments. */
public final class ViewModelFactories {
    /**
     * The private constructor keeps the class static-only.
     */
    private ViewModelFactories() {
    }

    public static ViewModelProvider.Factory productViewModelFactory() {
        return new ViewModelProvider.Factory() {
            @NonNull
            @Override
            @SuppressWarnings("unchecked")
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                // The requested class is ignored and each call builds a new ProductViewModel, so
                // asking for another type fails with ClassCastException at the caller.
                return (T) new ProductViewModel();
            }
        };
    }
}
