/*
 * Drives a card checkout end to end under Robolectric. setUp signs a user in against the stub
 * server, fills the cart with one meal, saves a store address and profile, picks the bank-BIN
 * deal, and turns the Firestore payment confirmation on with a short wait and one retry.
 * placeCardOrder opens checkout by deep link, selects the payment method, places and confirms the
 * order, and returns once the fragment's order-status listener is attached. It keeps the
 * confirmation dialog in question so that outcome() can wait for the next dialog and read its
 * message. One test writes a successful payment status for the order; the other writes nothing and
 * lets the retries run out.
 */
package com.sydevan.me.ui.home.menu.checkout;

import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.arch.core.executor.ArchTaskExecutor;
import androidx.arch.core.executor.DefaultTaskExecutor;
import androidx.lifecycle.MutableLiveData;

import com.google.firebase.firestore.FirebaseFirestore;
import com.google.gson.Gson;
import com.kfc.bahrain.R;
import com.sydevan.me.data.model.QuantityChange;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.stub.StubServer;
import com.torlevex.api.db.entity.menu.ProductDbDto;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.onboarding.AddNumberRequest;
import com.torlevex.api.model.onboarding.OtpResponseData;
import com.torlevex.api.model.onboarding.UserModel;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.ProfileAdpRepo;
import com.torlevex.preference.CountryPrefManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuCoordinator;

/** A card order's payment confirmed through Firestore (EventObserver kind 1), from HomeActivity against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class PaymentConfirmationTest {
    private final PrefManager prefs = PrefManager.getInstance();
    /**
     * The place-order confirmation dialog, kept so that outcome() can tell it apart from the
     * result dialog that follows it.
     */
    private AlertDialog question;

    @Before
    public void setUp() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        prefs.clearUserData();
        // While signing in, every thread counts as the main one, so the repository's LiveData
        // writes pass the main-thread check from whatever thread its callback runs on. The
        // delegate is cleared again once the answer is in, before any activity starts.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            @Override public boolean isMainThread() { return true; }
        });
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001144"), otp);
        waitFor(() -> otp.getValue() != null);
        ArchTaskExecutor.getInstance().setDelegate(null);
        MenuCoordinator menu = new MenuCoordinator(AppContainer.getInstance());
        // Runs on a worker and is joined with get(), so the cart holds just the one product before
        // checkout opens. Any exception there fails setUp through ExecutionException.
        Executors.newSingleThreadExecutor().submit(() -> {
            AppContainer.getInstance().getDatabase().getCartTableDao().dropTable();
            menu.addProduct(new Gson().fromJson("{id:2,name:'Zinger meal',typeId:'simple',originalPrice:2.5}", ProductDbDto.class), new QuantityChange(1, true));
            return null;
        }).get();
        prefs.saveSavedAddress(new Gson().fromJson("{deliveryType:2,address:{storeId:101},store:{storeId:101}}", SavedAddress.class));
        // The profile call blocks (execute()), so it runs on a worker. The id of the first profile
        // entry becomes the saved user's id, with the phone marked verified.
        String userId = Executors.newSingleThreadExecutor().submit(() -> AppContainer.getInstance().dataManager.getApiManager()
                .getApiClient().getProfileData().execute().body().getData().get(0).getId()).get();
        prefs.saveUser(new Gson().fromJson("{id:'" + userId + "',phnVerified:1}", UserModel.class));
        // The bank-BIN deal preselects the card, which the gateway takes; its payment is confirmed in Firestore.
        prefs.saveDealCode("BIN10");
        // A wait time of 1 and a retry count of 1 keep the unconfirmed case short. The second test
        // checks retryAttempt against that count.
        prefs.preferences.edit().putBoolean("FIRESTORE_NOONPAY_ENABLE", true).putInt("FIRESTORE_NOONPAY_WAIT_TIME", 1)
                .putInt("FIRESTORE_NOONPAY_RETRY_COUNT", 1).apply();
    }

    /** Checkout by its link; the card order placed and confirmed: the confirmation is awaited. */
    private CheckOutFragment placeCardOrder() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://checkout"))).setup().get();
        // The payment-method row being enabled is taken as the sign that checkout has loaded.
        waitFor(() -> home.findViewById(R.id.tv_payment_method) != null && home.findViewById(R.id.tv_payment_method).isEnabled());
        CheckOutFragment checkout = (CheckOutFragment) home.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
        checkout.requireView().findViewById(R.id.tv_payment_method).performClick();
        waitFor(() -> checkout.checkoutViewModel.selectedMethod != null);
        // Closes the dialog left open after the method was chosen, so that the dialog raised by
        // place-order becomes the latest one.
        ShadowDialog.getLatestDialog().dismiss();
        checkout.requireView().findViewById(R.id.btn_place_order).performClick();
        question = (AlertDialog) ShadowDialog.getLatestDialog();
        question.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // A non-null listenerRegistration means the fragment is listening for the order's payment
        // status. The progress bar stays up until an outcome arrives.
        waitFor(() -> checkout.orderStatusTracker.listenerRegistration != null);
        assertEquals(View.VISIBLE, checkout.requireView().findViewById(R.id.pb_checkout).getVisibility());
        return checkout;
    }

    private String outcome() {
        // Polls until a dialog other than the place-order question is the latest one, then reads
        // that dialog's message view.
        waitFor(() -> ShadowDialog.getLatestDialog() != question);
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void thePaymentConfirmedInFirestoreCompletesTheOrder() {
        CheckOutFragment checkout = placeCardOrder();
        String orderId = checkout.checkoutData.getOrderPlaced().getOrderInfo().getOrderId();
        View progress = checkout.requireView().findViewById(R.id.pb_checkout);
        // The payment service writes the order's document.
        FirebaseFirestore.getInstance().a("user/" + prefs.getUserId() + "/order").document(orderId).set(Map.of("paymentStatus", "SUCCESS"));
        // The success dialog names the order id, and the progress bar has been hidden.
        assertEquals("Order " + orderId + " placed", outcome());
        assertEquals(View.GONE, progress.getVisibility());
    }

    @Test
    public void noConfirmationAfterTheRetriesAsksTheGatewayWhichLeavesItUnpaid() {
        CheckOutFragment checkout = placeCardOrder();
        String orderId = checkout.checkoutData.getOrderPlaced().getOrderInfo().getOrderId();
        // With no document written, the message reports the order as placed but not paid, after
        // exactly one retry.
        assertEquals("Order " + orderId + " placed, but it is not paid", outcome());
        assertEquals(1, checkout.orderStatusTracker.retryAttempt);
    }
}
