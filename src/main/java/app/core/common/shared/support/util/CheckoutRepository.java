package app.core.common.shared.support.util;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.listener.ApiClient;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.checkoutapi.PaymentMethodsResponse;
import com.torlevex.api.model.checkoutapi.PlaceOrderRequest;
import com.torlevex.api.model.checkoutapi.PlaceOrderResponse;
import com.torlevex.api.model.checkoutapi.SlotsResponse;
import com.torlevex.api.model.orderpreptime.OrderPrepTime;
import com.torlevex.api.repo.ListenerCallback;

import java.util.ArrayList;
import java.util.List;

import app.common.core.shared.support.util.AppContainer;

/** The checkout's data: the preferences and cart (localDataSource) and the checkout API. */
public class CheckoutRepository {
    public final AppContainer localDataSource;
    // the checkout's settings (the Firestore payment confirmation's wait and retries)
    public final app.common.core.shared.support.util.PreferenceStore preferenceStore = new app.common.core.shared.support.util.PreferenceStore();

    public CheckoutRepository(AppContainer container) {
        this.localDataSource = container;
    }

    private ApiClient api() {
        return localDataSource.dataManager.getApiManager().getApiClient();
    }

    public void getPaymentMethods(String storeId, String orderType, String dealCode, ResponseListener<PaymentMethodsResponse> listener) {
        api().getPaymentMethods(storeId, orderType, dealCode).enqueue(new ListenerCallback<>(listener));
    }

    public void getOrderPrepTime(String storeId, ResponseListener<OrderPrepTime> listener) {
        api().getOrderPrepTime(storeId).enqueue(new ListenerCallback<>(listener));
    }

    public void getFutureOrderSlots(String storeId, ResponseListener<SlotsResponse> listener) {
        api().getFutureOrderSlots(storeId).enqueue(new ListenerCallback<>(listener));
    }

    /** Places the cart's lines (read from Room on its query executor) as an order; a delivery goes to the kept address. */
    public void placeOrder(String orderType, String storeId, Integer paymentMethodId, String paymentMode, String slot,
                           ResponseListener<PlaceOrderResponse> listener) {
        localDataSource.getDatabase().getQueryExecutor().execute(() -> {
            PlaceOrderRequest order = new PlaceOrderRequest(cartLines(), orderType, storeId, paymentMethodId, paymentMode, slot);
            com.torlevex.api.model.SavedAddress saved = localDataSource.prefManager.getSelectedAddress();
            if ("DELIVERY".equals(orderType) && saved != null) order.address = saved.getAddress();
            api().placeOrder(order).enqueue(new ListenerCallback<>(listener));
        });
    }

    /** The cart's lines (read from Room, on its query executor). */
    private List<PlaceOrderRequest.Item> cartLines() {
        List<PlaceOrderRequest.Item> items = new ArrayList<>();
        for (CartTable line : localDataSource.getDatabase().getCartTableDao().getCarts()) {
            items.add(new PlaceOrderRequest.Item(String.valueOf(line.getProductId()), line.getName(), line.getQuantity(), line.getSellingPrice()));
        }
        return items;
    }

    /** The cart's lines validated and priced by the server (LiveDataObserver 0). */
    public void validateCart(String orderType, String storeId, ResponseListener<com.torlevex.api.model.cartModel.CartValidationResModel> listener) {
        localDataSource.getDatabase().getQueryExecutor().execute(() ->
            api().validateCart(new PlaceOrderRequest(cartLines(), orderType, storeId, null, null, null))
                    .enqueue(new ListenerCallback<>(listener)));
    }

    /** What the card gateway says of an order sent to it. */
    public void getGatewayStatus(String url, ResponseListener<PlaceOrderResponse> listener) {
        api().getGatewayStatus(url).enqueue(new ListenerCallback<>(listener));
    }
}
