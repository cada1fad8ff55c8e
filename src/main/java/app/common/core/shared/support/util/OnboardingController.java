package app.common.core.shared.support.util;

import androidx.lifecycle.ViewModel;

import java.util.List;

/** The activity's onboarding state on the home widgets' manager: the tags of the address being edited. */
public class OnboardingController extends ViewModel {
    public final HomeWidgetsManager widgetsManager;
    public final EventLiveData<List<String>> addressTags = new EventLiveData<>();

    public OnboardingController(HomeWidgetsManager widgetsManager) {
        this.widgetsManager = widgetsManager;
    }
}
