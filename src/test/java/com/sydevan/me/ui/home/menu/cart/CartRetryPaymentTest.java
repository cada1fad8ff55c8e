/*
 * Takes a signed-in user through a card order that the stub server's gateway leaves unpaid, then
 * checks that the cart offers a payment retry, which also ends unpaid. Sign-in goes through
 * ProfileAdpRepo while the arch task executor briefly reports every thread as main, so the repo's
 * LiveData can be set from its network thread; the delegate is cleared afterwards. The cart is
 * then seeded off the main thread, and the saved address, user and deal code are stored before
 * HomeActivity opens on the cart link. The flow runs cart, checkout, payment sheet, confirmation
 * and outcome dialog, then back to the cart for the retry.
 */
package com.sydevan.me.ui.home.menu.cart;

import static com.sydevan.me.TestWait.waitFor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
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

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.concurrent.Executors;
import java.util.function.BooleanSupplier;

import app.common.core.shared.support.util.AppContainer;
import app.common.core.shared.support.util.MenuCoordinator;

/** A card order the gateway leaves unpaid: back in the cart, the user retries its payment. */
@RunWith(RobolectricTestRunner.class)
public class CartRetryPaymentTest {

    /**
     * Text of the latest dialog's platform message view, where the outcome alerts put their
     * message.
     */
    private static String message() {
        return ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString();
    }

    @Test
    public void theUserRetriesAnUnpaidCardOrderFromTheCart() throws Exception {
        StubServer.start(StubServer.DEFAULT_PORT).awaitQuiet(300);
        CountryPrefManager.Companion.getInstance().saveString("country", "bh");
        PrefManager prefs = PrefManager.getInstance();
        // Clears any user data stored earlier, so the sign-in below starts fresh.
        prefs.clearUserData();
        // Signed in (the repo sets its LiveData on the network thread here), a Zinger in the cart, BIN10 preselecting the card.
        ArchTaskExecutor.getInstance().setDelegate(new DefaultTaskExecutor() {
            // LiveData's setValue asserts the main thread through this executor; answering true
            // lets the repo set the value from any thread.
            @Override public boolean isMainThread() { return true; }
        });
        MutableLiveData<Result<OtpResponseData>> otp = new MutableLiveData<>();
        new ProfileAdpRepo(ADPDataManager.Instance.getAdpDataManagerInstance()).addNumber(new AddNumberRequest("+973", "33001123"), otp);
        // The request is asynchronous; a non-null value means the sign-in answer has arrived.
        waitFor(() -> otp.getValue() != null);
        // Null restores the default executor, so later LiveData calls check the real main thread
        // again.
        ArchTaskExecutor.getInstance().setDelegate(null);
        // Room rejects main-thread queries, so the cart is reset and filled on a worker, and get()
        // blocks until that is done.
        Executors.newSingleThreadExecutor().submit(() -> {
            AppContainer.getInstance().getDatabase().getCartTableDao().dropTable();
            new MenuCoordinator(AppContainer.getInstance()).addProduct(
                    new Gson().fromJson("{id:2,name:'Zinger meal',typeId:'simple',originalPrice:2.5}", ProductDbDto.class), new QuantityChange(1, true));
            return null;
        }).get();
        prefs.saveSavedAddress(new Gson().fromJson("{deliveryType:2,address:{storeId:101},store:{storeId:101,addressSubType:'STORE'}}", SavedAddress.class));
        prefs.saveUser(new Gson().fromJson("{phnVerified:1}", UserModel.class));
        prefs.saveDealCode("BIN10");

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse("brandapp://cart"))).setup().get();
        // Before any order exists, the cart shows no retry.
        assertEquals(View.GONE, home.findViewById(R.id.tv_retry_payment).getVisibility());
        home.findViewById(R.id.btn_checkout).performClick();
        // Waits until checkout is shown and its payment method row is enabled before clicking it.
        waitFor(() -> home.findViewById(R.id.tv_payment_method) != null && home.findViewById(R.id.tv_payment_method).isEnabled());
        // The payment methods' sheet preselects the card; the order is placed.
        home.findViewById(R.id.tv_payment_method).performClick();
        androidx.recyclerview.widget.RecyclerView methods = ShadowDialog.getLatestDialog().findViewById(R.id.rv_payment_options);
        // The sheet is dismissed only after its three option rows are bound.
        waitFor(() -> methods.getChildCount() == 3);
        ShadowDialog.getLatestDialog().dismiss();
        home.findViewById(R.id.btn_place_order).performClick();
        // Place order opens a confirmation alert; its positive button places the order.
        Dialog question = ShadowDialog.getLatestDialog();
        ((AlertDialog) question).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The outcome dialog replaces the confirmation as the latest one.
        waitFor(() -> ShadowDialog.getLatestDialog() != question);
        assertTrue(message().matches("Order \\d+ placed, but it is not paid"));
        ShadowDialog.getLatestDialog().dismiss();

        // Popping the back stack leaves checkout and returns to the cart, which then shows the
        // retry.
        home.getSupportFragmentManager().popBackStack();
        waitFor(() -> home.findViewById(R.id.tv_retry_payment) != null && home.findViewById(R.id.tv_retry_payment).getVisibility() == View.VISIBLE);
        // Kept so the wait below can tell the retry's new dialog from the one already shown.
        Dialog outcome = ShadowDialog.getLatestDialog();
        home.findViewById(R.id.tv_retry_payment).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != outcome && ShadowDialog.getLatestDialog() instanceof AlertDialog);
        // The stub's gateway takes no card: the order stays unpaid, and the retry stays offered.
        assertTrue(message().matches("Order \\d+ placed, but it is not paid"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_retry_payment).getVisibility());
    }
}
