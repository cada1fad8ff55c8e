package app.common.core.shared.support.util;

import com.torlevex.api.model.config.AppConfig;

/** The app's config once loaded (null before), the order-type change flag, and config errors for the screens. */
public final class ConfigRepository {
    private AppConfig config;
    public boolean orderTypeChanged;
    public final EventLiveData<String> errorEvent = new EventLiveData<>();

    public AppConfig getConfig() {
        return config;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }
}
