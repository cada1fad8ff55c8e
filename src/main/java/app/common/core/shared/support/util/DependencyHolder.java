package app.common.core.shared.support.util;

/** The app's shared objects (AppContainer) as some screens reach them. */
public final class DependencyHolder {
    private static DependencyHolder instance;
    public final AppContainer container = AppContainer.getInstance();

    private DependencyHolder() {
    }

    public static synchronized DependencyHolder getInstance() {
        if (instance == null) instance = new DependencyHolder();
        return instance;
    }

    // notify: the factory of the activity-scoped OnboardingController (the notification-permission sheet)
    public static RepositoryViewModelFactory viewModelFactory() {
        return new RepositoryViewModelFactory(new HomeWidgetsManager(AppContainer.getInstance()));
    }
}
