package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;

/**
 * A screen's view model whose loaded result goes through EventObserver (its last kind): a
 * successful result is told to the repository and published as an event for the screen.
 */
public abstract class HomeResultViewModel extends ViewModel {
    public final MutableLiveData<Result<?>> loadedResult = new MutableLiveData<>();
    public final MutableLiveData<Event<Result<?>>> resultEvent = new MutableLiveData<>();
    public Repository repository;

    /** The screen's repository: told when the result has loaded; refreshUser is home's (LoginResultObserver2). */
    public interface Repository {
        void onResultLoaded();

        void refreshUser();
    }
}
