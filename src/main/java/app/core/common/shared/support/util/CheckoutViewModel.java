package app.core.common.shared.support.util;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.checkoutapi.Data;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.checkoutapi.PaymentMethodsResponse;
import com.torlevex.api.model.checkoutapi.PaymentModes;
import com.torlevex.api.model.checkoutapi.PlaceOrderResponse;
import com.torlevex.api.model.checkoutapi.slotresponse.SlotResponse;
import com.torlevex.api.model.orderpreptime.OrderPrepTime;

import java.util.List;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuCoordinator;

/**
 * The checkout: payment methods, the chosen method and slot, prep time and future slots of the
 * store, and the order placed once the user confirms.
 */
public class CheckoutViewModel extends ViewModel {
    public final CheckoutRepository repository;
    /** The address or store the order is for. */
    public final PrefManager addressRepository;
    public final MutableLiveData<PaymentMethodsResponse> paymentMethodsLiveData = new MutableLiveData<>();
    public final MutableLiveData<Event<OrderPrepTime>> prepTimeLiveData = new MutableLiveData<>();
    /** Whether the store takes future orders. */
    public final MutableLiveData<Boolean> checkoutStateLiveData = new MutableLiveData<>();
    public final MutableLiveData<List<SlotResponse>> slotLiveData = new MutableLiveData<>();
    /** The answer to placing the order (EventObserver kind 1 takes it on). */
    public final MutableLiveData<Event<Data>> checkoutData = new MutableLiveData<>();
    public final MutableLiveData<String> errorLiveData = new MutableLiveData<>();
    /** The method the payment list selected, and the future slot ("yyyy-MM-dd HH:mm"; null: now). */
    public MethodsData selectedMethod;
    public String selectedSlot;

    public CheckoutViewModel(CheckoutRepository repository) {
        this.repository = repository;
        this.addressRepository = repository.localDataSource.prefManager;
    }

    public String getOrderType() {
        return new MenuCoordinator(repository.localDataSource).getOrderMode(addressRepository.getSelectedAddress());
    }

    public String getStoreId() {
        return new MenuCoordinator(repository.localDataSource).getStoreCode();
    }

    /** Whether the user's number is verified (the verified-only payment method needs it). */
    public boolean isVerified() {
        return addressRepository.getUser() != null && addressRepository.getUser().getPhnVerified() == 1;
    }

    public void fetchPaymentMethods() {
        repository.getPaymentMethods(getStoreId(), getOrderType(), addressRepository.getDealCode(), result -> {
            if (result != null && result.isSuccessful()) {
                addressRepository.setVerifiedMethodId(result.getData().getVerifiedMethodId());
                paymentMethodsLiveData.setValue(result.getData());
            } else {
                errorLiveData.setValue(failure(result));
            }
        });
    }

    public void fetchPrepTime() {
        repository.getOrderPrepTime(getStoreId(), result -> {
            if (result != null && result.isSuccessful()) prepTimeLiveData.setValue(new Event<>(result.getData()));
            else errorLiveData.setValue(failure(result));
        });
    }

    public void fetchFutureOrderSlots() {
        repository.getFutureOrderSlots(getStoreId(), result -> {
            boolean ok = result != null && result.isSuccessful();
            checkoutStateLiveData.setValue(ok && result.getData().isAvailable());
            slotLiveData.setValue(ok ? result.getData().getSlots() : null);
        });
    }

    /** What the server said of a failed call. */
    private static String failure(Result<?> result) {
        return result == null || result.getFailureResponse() == null ? null : result.getFailureResponse().getMessage();
    }

    /** The user answered the checkout prompt: confirmed, the order is placed. */
    public void confirmAction(boolean confirmed) {
        if (confirmed) placeOrder();
    }

    private void placeOrder() {
        String mode = null;
        if (selectedMethod.getPaymentModes() != null) {
            for (PaymentModes m : selectedMethod.getPaymentModes()) {
                if (m.getDefaultPayment() == 1) mode = m.getName();
            }
        }
        repository.placeOrder(getOrderType(), getStoreId(), selectedMethod.getId(), mode, selectedSlot, result -> {
            // A card order's payment is confirmed through Firestore where the settings say so, else at the gateway.
            boolean firestore = repository.preferenceStore.storage.getSharedPreferences().getBoolean("FIRESTORE_NOONPAY_ENABLE", false);
            placeOrderResult.setValue(result.isSuccessful()
                    ? new Result<>(new Data(null, new Data.OrderPlaced(result.getData(), firestore && result.getData().getRedirectUrl() != null)), null, Result.Status.SUCCESS)
                    : new Result<>(null, result.getFailureResponse(), result.getStatus()));
        });
    }

    // the payment of a card order, and its retry from the cart (step 3: at the gateway)
    public int paymentStep;
    public final MutableLiveData<PlaceOrderResponse> orderLiveData = new MutableLiveData<>();

    public void setPaymentStep(int step) {
        paymentStep = step;
    }

    /** The gateway is asked again for the order left unpaid. */
    public void retryPayment() {
        repository.getGatewayStatus(addressRepository.getUnpaidOrderUrl(), paid -> showPayment(paid, null));
    }

    /** The gateway's answer for the order left unpaid; still unpaid, it is kept for another retry. */
    private void showPayment(Result<PlaceOrderResponse> paid, PlaceOrderResponse placed) {
        PlaceOrderResponse order = paid != null && paid.isSuccessful() ? paid.getData() : placed;
        if (order != null) addressRepository.setUnpaidOrderUrl(order.isPaid() ? null : order.getRedirectUrl());
        if (order == null) errorLiveData.setValue(failure(paid));
        else orderLiveData.setValue(order);
    }

    /** Future (scheduled) orders are offered for a store's pickup-type orders, not for delivery. */
    public boolean isFutureOrderEnabled(com.torlevex.api.model.address.Store store, String orderType) {
        return store != null && !"DELIVERY".equalsIgnoreCase(orderType);
    }

    // the checkout's location changed to another store's while the cart holds items (EventObserver3, kind 2)
    public final MutableLiveData<Event<Boolean>> cartDropEvent = new MutableLiveData<>();

    // EventDispatcher (0): the answer to placing the order becomes checkoutData, or failureEvent when refused
    public final MutableLiveData<Result<Data>> placeOrderResult = new MutableLiveData<>();
    public final MutableLiveData<Event<com.torlevex.api.model.base.FailureResponse>> failureEvent = new MutableLiveData<>();
}
