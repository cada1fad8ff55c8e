/*
 * Handles the menu configuration response. On failure it sets code 4444 on the failure response
 * and posts it to errorEvent. On success it saves the new configuration and compares its id with
 * the cached one. A different id only posts menuConfigChanged. An equal id starts a second menu
 * config request for the saved store, and its result goes to MenuConfigRefreshListener along with
 * the store key, items, order type, delivery flag, page size and source kept here.
 */
package app.common.core.shared.support.util;

import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.dpod.MenuConfigModel;
import com.torlevex.api.repo.DPODAdpRepo;

import java.util.List;

public final class MenuConfigCallback implements ResponseListener {
    public final MenuConfigModel cachedConfig;
    public final boolean isDelivery;
    public final List items;
    public final String orderType;
    public final int pageSize;
    public final String source;
    public final String storeKey;
    public final MenuConfigViewModel viewModel;

    public MenuConfigCallback(MenuConfigViewModel menuConfigViewModel, MenuConfigModel menuConfigModel, String str, List list, String str2, boolean z, int i, String str3) {
        this.viewModel = menuConfigViewModel;
        this.cachedConfig = menuConfigModel;
        this.storeKey = str;
        this.items = list;
        this.orderType = str2;
        this.isDelivery = z;
        this.pageSize = i;
        this.source = str3;
    }

    @Override
    public final void success(Result result) {
        int i;
        MenuConfigViewModel viewModel = this.viewModel;
        viewModel.getClass();
        // A null, unsuccessful or data-less result without a failure response ends silently,
        // posting no event.
        if (result == null || !result.isSuccessful() || result.getData() == null) {
            if (result != null && result.getFailureResponse() != null) {
                result.getFailureResponse().setCode(4444);
                viewModel.errorEvent.setValue(new Event<>(result.getFailureResponse()));
                return;
            }
            return;
        }
        MenuConfigModel menuConfigModel = (MenuConfigModel) result.getData();
        MenuRepository repository = viewModel.repository;
        // Saved before the id comparison, so the new configuration is stored even when only the
        // change event follows.
        repository.saveMenuConfig((MenuConfigModel) result.getData());
        // A changed menu configuration id is reported instead of refreshing the menu.
        if (!this.cachedConfig.getMenuConfigId().equalsIgnoreCase(menuConfigModel.getMenuConfigId())) {
            viewModel.menuConfigChanged.setValue(new Event<>(Boolean.TRUE));
            return;
        }
        AppContainer appContainer = repository.appContainer;
        SavedAddress address = appContainer.preferences.getSavedAddress();
        // The store id comes from the saved store first, then from the saved address, else 0. For
        // example, an address with no store but an address store id of 12 requests store 12.
        if (address == null || address.getStore() == null) {
            if (address == null || address.getAddress() == null) {
                i = 0;
            } else {
                i = address.getAddress().getStoreId();
            }
        } else {
            i = address.getStore().getStoreId();
        }
        new DPODAdpRepo(appContainer.apiClient).hitMenuConfigApi(i, repository.getServiceType(address), new MenuConfigRefreshListener(viewModel, this.storeKey, this.items, this.orderType, this.isDelivery, this.pageSize, this.source));
    }
}
