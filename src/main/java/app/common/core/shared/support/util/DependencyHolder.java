package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.sydevan.me.App;
import com.torlevex.api.model.base.Event;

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

    // account: the account screens' view models, and the next step of deleting the account for the host (LoginHost)
    /** The step that LoginHost.handleAccountAction takes next (1 deletion may go on, 3 deleted, 6 an order is in progress): the app's own. */
    public MutableLiveData<Event<Integer>> getAccountAction() {
        return ((App) App.getAppContext()).accountAction;
    }

    public void accountDeleted() {
        getAccountAction().setValue(new Event<>(3));
    }

    public ViewModelProvider.Factory getViewModelFactory() {
        return new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(Class<T> modelClass) {
                if (modelClass == SettingsViewModel.class) {
                    SettingsViewModel settings = new SettingsViewModel(new ActivityHolder());
                    settings.preferences = new PreferencesManager();
                    return (T) settings;
                }
                if (modelClass == DeleteAccountViewModel.class) return (T) new DeleteAccountViewModel(new AccountRepository());
                throw new IllegalArgumentException("No view model " + modelClass);
            }
        };
    }

    // notify: the factory of the activity-scoped OnboardingController (the notification-permission sheet)
    public static RepositoryViewModelFactory viewModelFactory() {
        return new RepositoryViewModelFactory(new HomeWidgetsManager(AppContainer.getInstance()));
    }
}
