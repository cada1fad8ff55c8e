package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydevan.me.App;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;

/** The base of the login steps' view models: the login result, its failure, and the session. */
public class ViewModelHolder extends ViewModel {
    public final SessionManager sessionManager = new SessionManager();
    public final MutableLiveData<Event<Result>> loginResult = new MutableLiveData<>();
    public final MutableLiveData<Event<FailureResponse>> failureEvent = new MutableLiveData<>();
    public final FailureResponse failureResponse = new FailureResponse();

    /** The session: once logged in, the user counts as registered in analytics. */
    public static final class SessionManager {
        public void markLoggedIn() {
            App.analytics.setUserProperty("UserType", "Registered");
        }
    }
}
