package com.torlevex.api.repo;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.network.ADPDataManager;

import java.util.List;

/** The order API: the user's latest orders. */
public class OrderAdpRepo {
    private final ADPDataManager adpDataManager;

    public OrderAdpRepo(ADPDataManager adpDataManager) {
        this.adpDataManager = adpDataManager;
    }

    public LiveData<Result<List<OrderHistoryList>>> fetchUserLatestOrdersList() {
        MutableLiveData<Result<List<OrderHistoryList>>> orders = new MutableLiveData<>();
        adpDataManager.getApiManager().getApiClient().getOrderHistory().enqueue(new ListenerCallback<>(orders::postValue));
        return orders;
    }
}
