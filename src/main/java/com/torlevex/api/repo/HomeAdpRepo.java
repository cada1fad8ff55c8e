package com.torlevex.api.repo;

import com.torlevex.api.db.entity.home.HomeWidgetsUiDto;
import com.torlevex.api.listener.ApiClient;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.network.ADPDataManager;

/** Home's API: its widgets for the store ("0": none chosen). Like the other repos, nothing is sent while the API client is missing. */
public class HomeAdpRepo {
    private final ADPDataManager adpDataManager;

    public HomeAdpRepo(ADPDataManager adpDataManager) {
        this.adpDataManager = adpDataManager;
    }

    public void getHomeWidgets(String storeId, ResponseListener<HomeWidgetsUiDto> listener) {
        ApiClient client = adpDataManager.getApiManager().getApiClient();
        if (client != null) {
            client.getHomeWidgets(storeId).enqueue(new ListenerCallback<>(listener));
        }
    }
}
