package app.common.core.shared.support.util;

import com.google.gson.Gson;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.model.dpod.PriceConfigModel;

/** The menu config's repository: keeps the store's menu and price configs in the preferences. */
public class MenuRepository extends MenuCoordinator {
    public final AppContainer appContainer;

    public MenuRepository(AppContainer appContainer) {
        super(appContainer);
        this.appContainer = appContainer;
    }

    public void saveMenuConfig(MenuConfigModel model) {
        appContainer.preferences.getPreferences().edit().putString("menu_config", new Gson().toJson(model)).apply();
    }

    /** Kept where getPriceConfig reads it. */
    public void savePriceConfig(PriceConfigModel model) {
        appContainer.preferences.getPreferences().edit().putString("price_config", new Gson().toJson(model)).apply();
    }

    /** The API's order type for the saved address (getOrderMode). */
    public String getServiceType(SavedAddress address) {
        return getOrderMode(address);
    }
}
