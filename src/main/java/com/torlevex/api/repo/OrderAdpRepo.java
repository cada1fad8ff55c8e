/*
 * Calls the order endpoints of the API client. The latest-orders fetch returns a new LiveData that
 * fills when the reply arrives. History pages, order details and feedback answer through a
 * ResponseListener. Rescheduling writes its Result into a LiveData the caller owns. The feedback
 * and reschedule bodies are built here as Gson JsonObjects.
 */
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
        // Each call makes a new LiveData, so observers of an earlier one never see later fetches.
        // It stays empty until the answer arrives.
        MutableLiveData<Result<List<OrderHistoryList>>> orders = new MutableLiveData<>();
        // The postValue method reference acts as the ResponseListener, so ListenerCallback's
        // success posts the Result. postValue is allowed from any thread.
        adpDataManager.getApiManager().getApiClient().getOrderHistory().enqueue(new ListenerCallback<>(orders::postValue));
        return orders;
    }

    // orders part: a page of the history, an order's details, its feedback, its new time (null: as soon as possible)

    public void getOrderHistoryApi(int page, int pageSize, com.torlevex.api.listener.ResponseListener<com.torlevex.api.model.order.OrderHistoryResponse> listener) {
        // page and pageSize pass straight through. Callers stop paging when the response's
        // getNextPage() gives -1.
        adpDataManager.getApiManager().getApiClient().getOrderHistoryPage(page, pageSize).enqueue(new ListenerCallback<>(listener));
    }

    public void getOrderDetails(String orderId, com.torlevex.api.listener.ResponseListener<com.torlevex.api.model.checkoutapi.OrderInfo> listener) {
        adpDataManager.getApiManager().getApiClient().getOrderDetails(orderId).enqueue(new ListenerCallback<>(listener));
    }

    public void submitFeedback(String orderId, int rating, String comment, com.torlevex.api.listener.ResponseListener<Void> listener) {
        // The body has the keys orderId, rating and comment. With Gson, a null comment is written
        // as JSON null.
        com.google.gson.JsonObject request = new com.google.gson.JsonObject();
        request.addProperty("orderId", orderId);
        request.addProperty("rating", rating);
        request.addProperty("comment", comment);
        adpDataManager.getApiManager().getApiClient().submitOrderFeedback(request).enqueue(new ListenerCallback<>(listener));
    }

    public void callAdvanceOrderRescheduleApi(String orderId, String scheduleDate, MutableLiveData<Result<com.torlevex.api.model.checkoutapi.OrderInfo>> liveData) {
        com.google.gson.JsonObject request = new com.google.gson.JsonObject();
        request.addProperty("orderId", orderId);
        // A non-null scheduleDate must be a decimal number string, such as "12345", which is sent
        // as the number 12345. A non-numeric string throws NumberFormatException before any
        // request is made. A null date leaves the key out.
        if (scheduleDate != null) request.addProperty("scheduleDate", Long.parseLong(scheduleDate));
        // setValue, unlike postValue above, is allowed by LiveData only on the main thread.
        adpDataManager.getApiManager().getApiClient().rescheduleOrder(request).enqueue(new ListenerCallback<>(liveData::setValue));
    }
}
