/*
 * Lets ViewModelProvider create a ProgressiveCouponViewModel that is handed the repository
 * supplied at construction.
 */
package common;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sydevan.me.ui.home.menu.progressive_coupon.ProgressiveCouponViewModel;

/** Builds the ProgressiveCouponViewModel on its repository. */
public final class ProgressiveCouponViewModelFactory implements ViewModelProvider.Factory {
    /**
     * Every view model this factory builds receives this same repository instance.
     */
    private final ProgressiveCouponRepository repository;

    public ProgressiveCouponViewModelFactory(ProgressiveCouponRepository repository) {
        this.repository = repository;
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is not consulted. Any T gets a ProgressiveCouponViewModel, and a mismatched T
        // fails with ClassCastException where the result is assigned.
        return (T) new ProgressiveCouponViewModel(repository);
    }
}
