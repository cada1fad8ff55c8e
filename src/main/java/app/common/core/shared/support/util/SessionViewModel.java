package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlevex.api.db.entity.home.HomeWidgets;

/** A ViewModel on the app's session objects; the home widget a personalization answer changed is posted to updatedWidget. */
public abstract class SessionViewModel extends ViewModel {
    public final MutableLiveData<HomeWidgets> updatedWidget = new MutableLiveData<>();

    protected SessionViewModel(AppContainer session) {
    }

    public abstract AppContainer getSession();

    public abstract String getDeviceId2();
}
