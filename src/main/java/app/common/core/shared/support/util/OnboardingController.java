package app.common.core.shared.support.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Event;

import java.util.List;

/** The activity's onboarding state on the home widgets' manager: the tags of the address being edited. */
public class OnboardingController extends ViewModel {
    public final HomeWidgetsManager widgetsManager;
    public final EventLiveData<List<String>> addressTags = new EventLiveData<>();

    public OnboardingController(HomeWidgetsManager widgetsManager) {
        this.widgetsManager = widgetsManager;
    }

    // glue1: the notification-permission sheet's answers (HomeActivity asks Android for the permission)
    public final MutableLiveData<Event<Boolean>> notificationPermission = new MutableLiveData<>();

    public void requestNotificationPermission() {
        notificationPermission.setValue(new Event<>(true));
    }

    /** The sheet was closed: home does not offer it again. */
    public void onPermissionSheetCancelled() {
        PrefManager.getInstance().setNotificationSheetDeclined(true);
    }
}
