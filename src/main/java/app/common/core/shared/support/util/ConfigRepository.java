package app.common.core.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.config.AppConfig;
import com.torlevex.api.repo.ListenerCallback;

/** The app's config once loaded (null before), the order-type change flag, and config errors for the screens. */
public final class ConfigRepository {
    private AppConfig config;
    public boolean orderTypeChanged;
    public final EventLiveData<String> errorEvent = new EventLiveData<>();
    /** The config each time it is loaded (home's order modes follow it). */
    public final androidx.lifecycle.MutableLiveData<AppConfig> configLiveData = new androidx.lifecycle.MutableLiveData<>();

    public AppConfig getConfig() {
        return config;
    }

    public void setConfig(AppConfig config) {
        this.config = config;
    }

    /**
     * Fetches the config of the kept country (the server's default country while none is kept) and keeps it: here, and
     * its values under the preference keys that their readers read. The config status tells whether it came (FAILURE:
     * to be fetched again, as after a change of country).
     */
    public void load() {
        PrefManager prefs = PrefManager.getInstance();
        AppContainer.getInstance().dataManager.getApiManager().getApiClient().getConfig().enqueue(new ListenerCallback<>(result -> {
            if (result.isSuccessful()) keep(result.getData(), prefs);
            prefs.setConfigStatus(result.isSuccessful() ? Result.Status.SUCCESS : Result.Status.FAILURE);
        }));
    }

    private void keep(AppConfig config, PrefManager prefs) {
        setConfig(config);
        configLiveData.setValue(config);
        prefs.saveCountryValidations(config.getCountryValidations());
        prefs.saveObject(config.getAddressTypes(), "address_types");
        prefs.saveCheckoutPrepText(config.getCheckoutPrepText());
        prefs.saveObject(config.getRiderTrackingConfig(), "RIDER_TRACKING_CONFIG");
        prefs.preferences.edit().putBoolean("country_change_enabled", config.isCountryChangeEnabled())
                .putString("dine_in_hint", config.getDineInHint()).putString("dine_in_message", config.getDineInMessage())
                .putString("carhop_hint", config.getCarhopHint()).putString("carhop_message", config.getCarhopMessage())
                .putBoolean("IS_PROGRESSIVE_COUPON_ENABLE_MENU", config.isProgressiveCouponEnableMenu())
                .putLong("video_expire_time", config.getVideoExpireTime()).putBoolean("amr_enabled", config.isAmrEnabled()).apply();
        if (PrefManager.getCountry().isEmpty()) PrefManager.saveCountry(config.getDefaultCountry());
    }
}
