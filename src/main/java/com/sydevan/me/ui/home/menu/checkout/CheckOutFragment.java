package com.sydevan.me.ui.home.menu.checkout;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.checkout.checkoutbottomsheet.BottomSheetNonDeliveryCheckoutJourney;
import com.sydevan.me.util.DialogUtils;
import com.sydevan.me.util.PaymentSheetHost;
import com.torlevex.api.model.address.Store;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.checkoutapi.Data;
import com.torlevex.api.model.checkoutapi.MethodsData;
import com.torlevex.api.model.checkoutapi.PaymentMethodsResponse;
import com.torlevex.api.model.orderpreptime.OrderPrepTime;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.CheckOutListener;
import app.common.core.shared.support.util.CheckoutAddressRunnable;
import app.common.core.shared.support.util.CheckoutDialog;
import app.common.core.shared.support.util.CheckoutDialogListener;
import app.common.core.shared.support.util.EventObserver;
import app.common.core.shared.support.util.ScreenUpdateObserver;
import app.common.core.shared.support.util.TableDetailDialog;
import app.core.common.shared.support.util.CheckoutRepository;
import app.core.common.shared.support.util.CheckoutViewModel;
import app.core.common.shared.support.util.CheckoutViewModelFactory;
import app.lib.core.common.support.util.BaseFragment;

/**
 * Checkout (the cart's checkout button, brandapp://checkout): the payment method (chosen in the
 * payments sheet), for pickup-type orders the prep-time popup (now or a future slot), then the
 * order is placed once the user confirms.
 */
public class CheckOutFragment extends BaseFragment implements PaymentSheetHost.Callback {
    /** What checkout asks of its activity. */
    public interface Host {
        /** Runs a checkout command (e.g. the payment list's verify-number one) on the main thread. */
        void dispatch(Runnable command);

        /** Opens the number verification, for the payment method that needs it. */
        void openNumberVerification(String paymentType);
    }

    public CheckoutViewModel checkoutViewModel;
    public Host checkoutHost;
    public BottomSheetNonDeliveryCheckoutJourney nonDeliveryBottomSheet;
    public boolean isNonDeliveryPopupShown;
    public boolean isPrepTimeRequested;
    public OrderPrepTime orderPrepTime;
    public Store selectedStore;
    public String orderType;
    private TextView tvPaymentMethod;
    private TextView tvError;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_checkout, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        checkoutHost = (Host) requireActivity();
        checkoutViewModel = new ViewModelProvider(this, new CheckoutViewModelFactory(new CheckoutRepository(AppContainer.get())))
                .get(CheckoutViewModel.class);
        tvPaymentMethod = view.findViewById(R.id.tv_payment_method);
        tvError = view.findViewById(R.id.tv_checkout_error);
        ((TextView) view.findViewById(R.id.tv_checkout_order_type)).setText(checkoutViewModel.getOrderType());
        ((TextView) view.findViewById(R.id.tv_checkout_address)).setText(com.sydevan.me.ui.home.HomeFragment.getSavedAddressName());
        view.findViewById(R.id.tv_checkout_address).setOnClickListener(v -> new ViewModelProvider(requireActivity(),
                new common.MenuViewModelFactory(new app.common.core.shared.support.util.MenuCoordinator(AppContainer.getInstance())))
                .get(app.common.core.shared.support.util.MenuViewModel.class).onChangeLocation(true));
        if (checkoutViewModel.addressRepository.getSelectedAddress() != null) {
            AppContainer.get().getDatabase().getQueryExecutor().execute(new CheckoutAddressRunnable(this));
        }
        // The stored products of the cart's lines are refreshed for the order (DbSyncTask, kind 0).
        AppContainer.get().getDatabase().getQueryExecutor().execute(() -> {
            java.util.List<com.torlevex.api.db.entity.cart.CartTable> carts = AppContainer.get().dataManager.getDBManager().getCartTableDao().getCarts();
            java.util.List<Integer> ids = new java.util.ArrayList<>();
            for (com.torlevex.api.db.entity.cart.CartTable cart : carts) ids.add(cart.getProductId());
            new app.common.core.shared.support.util.DbSyncTask(new app.common.core.shared.support.util.ActivityHolder(), 0, ids, carts).run();
        });
        checkoutViewModel.paymentMethodsLiveData.observe(getViewLifecycleOwner(), methods -> tvPaymentMethod.setEnabled(true));
        checkoutViewModel.errorLiveData.observe(getViewLifecycleOwner(), tvError::setText);
        orderType = checkoutViewModel.getOrderType();
        if (checkoutViewModel.addressRepository.getSelectedAddress() != null) {
            selectedStore = checkoutViewModel.addressRepository.getSelectedAddress().getStore();
        }
        checkoutViewModel.prepTimeLiveData.observe(getViewLifecycleOwner(), new ScreenUpdateObserver(this, 2));
        checkoutViewModel.checkoutData.observe(getViewLifecycleOwner(), new EventObserver(this, 1));
        observeLocationChange();
        checkoutViewModel.placeOrderResult.observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.EventDispatcher(checkoutViewModel, 0));
        checkoutViewModel.failureEvent.observe(getViewLifecycleOwner(), event -> {
            FailureResponse failure = event.getContentIfNotHandled();
            if (failure == null) return;
            resetCheckoutState();
            handleCartValidation(failure);
        });
        progress = view.findViewById(R.id.pb_checkout);
        tvPaymentMethod.setEnabled(false);
        tvPaymentMethod.setOnClickListener(v -> openPaymentMethods());
        view.findViewById(R.id.btn_place_order).setOnClickListener(v -> placeOrder());
        checkoutViewModel.fetchPaymentMethods();
        validateCart(view);
    }

    /** The cart as the server validates it: its total, or why it is refused (LiveDataObserver 0). */
    private void validateCart(View view) {
        app.common.core.shared.support.util.CartValidationViewModel validation =
                new ViewModelProvider(this).get(app.common.core.shared.support.util.CartValidationViewModel.class);
        validation.cartValidationEvent.observe(getViewLifecycleOwner(), event -> {
            com.torlevex.api.model.cartModel.CartValidationResModel cart = event.getContentIfNotHandled();
            if (cart == null) return;
            for (com.torlevex.api.model.Amount amount : cart.getAmounts()) {
                if ("total".equals(amount.getType())) ((TextView) view.findViewById(R.id.tv_checkout_total))
                        .setText(getString(R.string.order_total, amount.getAmount(), app.common.core.shared.support.util.DashboardData.getCurrency()));
            }
        });
        validation.failureEvent.observe(getViewLifecycleOwner(), event -> {
            FailureResponse failure = event.getContentIfNotHandled();
            if (failure != null) handleCartValidation(failure);
        });
        validation.validateCart(orderType, checkoutViewModel.getStoreId()).observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.LiveDataObserver(validation, 0));
    }

    private void openPaymentMethods() {
        PaymentMethodsResponse methods = checkoutViewModel.paymentMethodsLiveData.getValue();
        new PaymentSheetHost(requireContext(), this, methods.getMethods(), checkoutViewModel.isVerified(), methods.getDeal()).dialog.show();
    }

    @Override
    public void onPaymentSelected(MethodsData method) {
        checkoutViewModel.selectedMethod = method;
        tvPaymentMethod.setText(method.getName());
        tvError.setText(null);
    }

    /** No method chosen: asks for one. Pickup-type orders first show the prep-time popup (once). */
    private void placeOrder() {
        if (checkoutViewModel.selectedMethod == null) {
            tvError.setText(R.string.checkout_choose_payment);
        } else if ("PICKUP".equals(checkoutViewModel.getOrderType()) && !isNonDeliveryPopupShown) {
            isPrepTimeRequested = true;
            checkoutViewModel.fetchPrepTime();
        } else {
            confirmOrder();
        }
    }

    /** The dine-in table number, asked when the order needs no prep-time popup (ScreenUpdateObserver, kind 2). */
    public void showTableNumberDialog() {
        Bundle args = new Bundle();
        args.putInt("selectedOrderMode", 5);
        args.putParcelable("store", selectedStore);
        TableDetailDialog.listener = detail -> PrefManager.getInstance().setDineInTableCode(detail);
        TableDetailDialog dialog = new TableDetailDialog();
        dialog.setArguments(args);
        dialog.show(getChildFragmentManager(), "TableDetailDialog");
    }

    private void confirmOrder() {
        DialogUtils.showConfirmationDialog(requireActivity(), getString(R.string.checkout_confirm_title),
                getString(R.string.checkout_confirm_message, tvPaymentMethod.getText()), getString(R.string.checkout_place_order),
                getString(R.string.cart_cancel), true, new CheckoutDialogListener(this));
    }

    /** Sends the user to verify their number (the payment list's verify prompt), through the host. */
    public void openNumberVerification(String paymentType) {
        checkoutHost.openNumberVerification(paymentType);
    }

    /** The pickup popup's answer: order now, or at the chosen slot. */
    public static class FutureOrderCallback implements BottomSheetNonDeliveryCheckoutJourney.BottomSheetListener {
        public final CheckOutFragment fragment;

        public FutureOrderCallback(CheckOutFragment fragment) {
            this.fragment = fragment;
        }

        public void onProceed() {
            fragment.checkoutViewModel.selectedSlot = null;
            fragment.confirmOrder();
        }

        public void onFutureOrderSelected(String selectedDateTime) {
            fragment.checkoutViewModel.selectedSlot = selectedDateTime;
            fragment.confirmOrder();
        }
    }

    // the answer to placing the order (EventObserver kind 1): the cart refused, the payment's
    // confirmation awaited in Firestore, the card gateway, or the order placed
    public Data checkoutData;
    public final OrderStatusTracker orderStatusTracker = new OrderStatusTracker(this);
    public final PaymentNavigator paymentNavigator = new PaymentNavigator(this);
    public final NoonpayCallback noonpayCallback = paid -> {
        hideProgressDialog();
        if (paid) onOrderPlaced(checkoutData);
        else CheckoutDialog.show(requireActivity(), getString(R.string.checkout_order_not_paid,
                checkoutData.getOrderPlaced().getOrderInfo().getOrderId()), new CheckOutListener(this));
    };
    private View progress;

    /** A new answer: the popup is offered again for the next order. */
    public void resetCheckoutState() {
        isNonDeliveryPopupShown = false;
    }

    public void refreshCheckoutViews() {
        tvError.setText(null);
    }

    public void handleCartValidation(FailureResponse failure) {
        tvError.setText(failure.getMessage());
    }

    public void showProgressDialog() {
        progress.setVisibility(View.VISIBLE);
    }

    public void hideProgressDialog() {
        progress.setVisibility(View.GONE);
    }

    /** The order is placed: the cart is emptied, and checkout gives way to the order's status. */
    public void onOrderPlaced(Data data) {
        CheckoutDialog.show(requireActivity(), getString(R.string.checkout_order_placed,
                data.getOrderPlaced().getOrderInfo().getOrderId()), new CheckOutListener(this));
        AppContainer.get().getDatabase().getQueryExecutor().execute(() -> {
            AppContainer.get().getDatabase().getCartTableDao().dropTable();
            AppContainer.get().getDatabase().getProductTableDao().dropTable();
        });
        com.sydevan.me.ui.home.HomeActivity home = (com.sydevan.me.ui.home.HomeActivity) requireActivity();
        home.getSupportFragmentManager().popBackStack(null, androidx.fragment.app.FragmentManager.POP_BACK_STACK_INCLUSIVE);
        home.openOrder(data.getOrderPlaced().getOrderInfo().getOrderId());
    }

    /** Told whether the order is paid. */
    public interface NoonpayCallback {
        void onPaymentResult(boolean paid);
    }

    /** The card gateway (Noon Pay); here the checkout's stand-in, asked what it holds of the order. */
    public static class PaymentNavigator {
        public final CheckOutFragment fragment;

        public PaymentNavigator(CheckOutFragment fragment) {
            this.fragment = fragment;
        }

        public void openNoonpayCheckout(String url, String orderId, NoonpayCallback callback) {
            fragment.checkoutViewModel.repository.getGatewayStatus(url, result -> {
                boolean paid = result != null && result.isSuccessful() && result.getData().isPaid();
                // An order left unpaid is kept: the cart offers to retry its payment.
                fragment.checkoutViewModel.addressRepository.setUnpaidOrderUrl(paid ? null : url);
                callback.onPaymentResult(paid);
            });
        }
    }

    // a location chosen at checkout (HomeActivity.addressChanged) served by another store asks to drop the
    // cart (EventObserver3, kind 2; CartDropListener empties it and keeps the location); else it is kept at once
    private void observeLocationChange() {
        checkoutViewModel.cartDropEvent.observe(getViewLifecycleOwner(), new app.common.core.shared.support.util.EventObserver3(this, 2));
        com.sydevan.me.ui.home.HomeActivity home = (com.sydevan.me.ui.home.HomeActivity) requireActivity();
        home.addressChanged.observe(getViewLifecycleOwner(), address -> {
            if (!home.addressFromCheckout) return;
            home.addressFromCheckout = false;
            if (!String.valueOf(address.getStoreId()).equals(checkoutViewModel.getStoreId()) && PrefManager.getInstance().hasCartItems()) {
                checkoutViewModel.cartDropEvent.setValue(new com.torlevex.api.model.base.Event<>(true));
            } else {
                keepChosenAddress();
            }
        });
    }

    /**
     * The location chosen at checkout becomes the order's delivery address; its store's prices are checked as home checks
     * them (HomeViewModel.checkPriceConfig, once it has read the cart), so the menu shows them next.
     */
    public void keepChosenAddress() {
        com.torlevex.api.db.entity.address.Address address = ((com.sydevan.me.ui.home.HomeActivity) requireActivity()).addressChanged.getValue();
        PrefManager.getInstance().saveSavedAddress(new com.torlevex.api.model.SavedAddress(2, address));
        ((TextView) requireView().findViewById(R.id.tv_checkout_address)).setText(address.getAddress());
        com.sydevan.me.ui.home.HomeViewModel.checkPriceConfig(requireActivity());
    }
}
