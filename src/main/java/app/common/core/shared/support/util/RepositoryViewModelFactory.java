/*
 * Creates OnboardingController with the held widgets manager. Any other class, or an exception
 * while constructing the controller, falls back to the default no-argument creation of
 * NewInstanceFactory.
 */
package app.common.core.shared.support.util;

public final class RepositoryViewModelFactory extends androidx.lifecycle.ViewModelProvider.NewInstanceFactory {

    public final HomeWidgetsManager repository;

    public RepositoryViewModelFactory(HomeWidgetsManager homeWidgetsManager) {
        this.repository = homeWidgetsManager;
    }

    @Override
    public final <T extends androidx.lifecycle.ViewModel> T create(Class<T> modelClass) {
        if (OnboardingController.class.isAssignableFrom(modelClass)) {
            try {
                return (T) new OnboardingController(this.repository);
            } catch (Exception ignored) {
            }
        }
        return (T) super.create(modelClass);
    }
}
