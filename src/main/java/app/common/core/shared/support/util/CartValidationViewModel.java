/*
 * Sends the cart to the server for checking, for an order type and store, through a
 * CheckoutRepository built on the shared container, and hands back a LiveData that receives the
 * answer.
 */
package app.common.core.shared.support.util;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;

import app.core.common.shared.support.util.CheckoutRepository;

/** The cart validated by the server before an order (LiveDataObserver 0 posts the answer as one of the two events). */
public final class CartValidationViewModel extends ViewModel {
    public final MutableLiveData<Event<CartValidationResModel>> cartValidationEvent = new MutableLiveData<>();
    public final MutableLiveData<Event<FailureResponse>> failureEvent = new MutableLiveData<>();
    private final CheckoutRepository repository = new CheckoutRepository(AppContainer.get());

    public LiveData<Result<CartValidationResModel>> validateCart(String orderType, String storeId) {
        // A new LiveData is made for each call, so each validation gets only its own answer and
        // never an earlier one.
        MutableLiveData<Result<CartValidationResModel>> result = new MutableLiveData<>();
        // The repository's callback sets the value with setValue, so it must come on the main
        // thread.
        repository.validateCart(orderType, storeId, result::setValue);
        return result;
    }
}
