package app.common.core.shared.support.util;

import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydevan.me.data.preference.PrefManager;
import com.solmeno.common.preference.SolmeNoPrefManager;
import com.solmeno.data.remote.AMRApiManager;
import com.torlevex.api.listener.NetworkCallback;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.model.onboarding.VerifyAtBrandRequest;

import java.util.List;

/** The activity's onboarding state on the home widgets' manager: the tags of the address being edited. */
public class OnboardingController extends ViewModel {
    public final HomeWidgetsManager widgetsManager;
    public final EventLiveData<List<String>> addressTags = new EventLiveData<>();

    public OnboardingController(HomeWidgetsManager widgetsManager) {
        this.widgetsManager = widgetsManager;
    }

    // the notification-permission sheet's answers (HomeActivity asks Android for the permission)
    public final MutableLiveData<Event<Boolean>> notificationPermission = new MutableLiveData<>();

    public void requestNotificationPermission() {
        notificationPermission.setValue(new Event<>(true));
    }

    /** The sheet was closed: home does not offer it again. */
    public void onPermissionSheetCancelled() {
        PrefManager.getInstance().setNotificationSheetDeclined(true);
    }

    // onboarding: home's loyalty login ends by verifying the number at the brand (TaggedObserver 2); its answer
    // (ControllerObserver 3) and the login's failures go to home
    public final OnboardingRepository repository = new OnboardingRepository();
    public final MediatorLiveData<Object> mediatorLiveData = new MediatorLiveData<>();
    public final MutableLiveData<Event<FailureResponse>> failureResponseLiveData = new MutableLiveData<>();

    public static final class OnboardingRepository {
        public final AppContainer appContainer = AppContainer.getInstance();
        public final OnboardingRepository onboardingApi = this;

        public String getDeviceId() {
            String deviceId = SolmeNoPrefManager.Instance.INSTANCE.getLoyaltyPrefManager().getDeviceId();
            return deviceId == null ? "" : deviceId;
        }

        public void verifyATBrand(VerifyAtBrandRequest request, MutableLiveData<Object> result) {
            AMRApiManager.Instance.INSTANCE.getAmrApiManagerInstance().getAmrPelroliaService().verifyAtBrand(request)
                    .enqueue(new NetworkCallback<UserModel>() {
                        @Override
                        public void onResponse(Result<UserModel> answer) {
                            result.setValue(answer);
                        }
                    });
        }
    }
}
