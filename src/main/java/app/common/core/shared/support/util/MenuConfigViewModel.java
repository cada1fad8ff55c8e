package app.common.core.shared.support.util;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.dpod.PriceConfigModel;

/** The store's menu config for the menu: whether it changed, the refreshed price config, failures. */
public final class MenuConfigViewModel extends BaseViewModel {
    public final MenuRepository repository;
    /** The failures of the config calls (BaseViewModel's errorLiveData). */
    public final EventLiveData<Event<FailureResponse>> errorEvent = getErrorLiveData();
    public final EventLiveData<Event<Boolean>> menuConfigChanged = new EventLiveData<>();
    public final EventLiveData<Event<PriceConfigModel>> priceConfig = new EventLiveData<>();

    public MenuConfigViewModel(MenuRepository repository) {
        super(repository);
        this.repository = repository;
    }
}
