/*
 * Routes LiveData changes to one of several fragments or view models, chosen by the kind given at
 * construction. Each kind casts the incoming value and the target to the types it expects, so a
 * mismatched pair fails with ClassCastException on the first delivery. Depending on the kind, it
 * logs out, refreshes the cart, confirms a cart drop, shows failures, requests location, loads
 * products, relaunches onboarding or stores order history. Several kinds act only on a non-null
 * Event not yet handled. OrderHistoryViewModel builds one with kind 8, which falls to the default
 * branch.
 */
package app.common.core.shared.support.util;

import android.content.Intent;

import com.sydevan.me.App;
import com.sydevan.me.amrLogin.AmrOnBoardingActivity;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.location.LocationBaseFragment;
import com.sydevan.me.ui.home.location.dinein.DineInFragment;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.checkout.CheckOutFragment;
import com.sydevan.me.ui.home.menu.menu.MenuListFragmentCopy;
import com.sydevan.me.ui.onboarding.OnBoardingActivity;
import com.sydevan.me.ui.onboarding.onboarding.OnBoardingFragment;
import com.kfc.bahrain.R;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.menu.CategoryModel;
import com.torlevex.api.model.order.OrderHistoryResponse;

public final class EventObserver3 implements Observer2 {
    /**
     * Values 0 to 7 have their own cases, and any other value takes the order-history default.
     */
    public final int kind;
    /**
     * Cast per kind to the fragment or view model that branch drives, so it must match the kind.
     */
    public final Object target;

    public EventObserver3(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Runs on each change of the observed source. The branch for kind decides how t is read, so
     * the source's value type must agree with kind.
     */
    @Override
    public final void onChanged(Object t) {

        switch (kind) {
            // The handled state is not checked, so every delivery with an expired session logs out.
            case 0: {
                Event eventWrapper = (Event) t;
                BaseViewModel baseViewModel = (BaseViewModel) target;
                if (eventWrapper != null) {
                    // The content is cast to FailureResponse, so only failure events belong to
                    // this kind, and only SESSION_EXPIRED leads to logout.
                    FailureResponse failureResponse = (FailureResponse) (eventWrapper.peekContent());
                    if (failureResponse.getStatus() == FailureResponse.Status.SESSION_EXPIRED) {
                        baseViewModel.logout();
                    }
                }

                break;
            }
            case 1: {
                Event<Boolean> eventWrapper = (Event<Boolean>) t;
                CartFragment cartFragment = (CartFragment) target;
                // Only a true payload acts. False, null or handled events leave the cart
                // untouched, and isRefreshed is set before refreshCart is called.
                if (eventWrapper != null && !eventWrapper.isAlreadyHandled()) {
                    if (eventWrapper.getData()) {
                        cartFragment.isRefreshed = true;
                        cartFragment.cartViewModel.refreshCart();
                    }
                }
                break;
            }
            case 2: {
                Event<Boolean> eventWrapper = (Event<Boolean>) t;
                CheckOutFragment checkOutFragment = (CheckOutFragment) target;
                if (eventWrapper != null && !eventWrapper.isAlreadyHandled()) {
                    if (eventWrapper.getData()) {
                        androidx.fragment.app.FragmentActivity thisActivity = checkOutFragment.getActivity();
                        // Each dialog text is read from preferences under its CART_DROP_ key and
                        // falls back to the localized resource string when the key is absent. The
                        // listener built on the fragment receives the dialog's answer.
                        com.sydevan.me.util.DialogUtils.showConfirmationDialog(thisActivity,
                                PrefManager.getInstance().getPreferences().getString("CART_DROP_TITTLE", LocaleProvider.getInstance(App.appContext).getString(R.string.cart_drop_title)),
                                PrefManager.getInstance().getPreferences().getString("CART_DROP_MESSAGE", LocaleProvider.getInstance(App.appContext).getString(R.string.on_changing_to_this_location_menu_price_may_varies)),
                                PrefManager.getInstance().getPreferences().getString("CART_DROP_YES_BUTTON_TXT", LocaleProvider.getInstance(App.appContext).getString(R.string.proceed)),
                                PrefManager.getInstance().getPreferences().getString("CART_DROP_NO_BUTTON_TXT", LocaleProvider.getInstance(App.appContext).getString(R.string.cancel)),
                                true, new CartDropListener(checkOutFragment));
                    }
                }
                break;
            }
            case 3: {
                Event eventWrapper = (Event) t;
                DineInFragment dineInFragment = (DineInFragment) target;
                if (eventWrapper != null && !eventWrapper.isAlreadyHandled()) {
                    // The progress dialog is hidden for every unhandled event, even when its data
                    // is null and no message follows.
                    dineInFragment.hideProgressDialog();
                    FailureResponse failure = (FailureResponse) (eventWrapper.getData());
                    if (failure != null) {
                        // 411 and 409 show their own dialogs with the server message. Any other
                        // failure is shown as it is.
                        if (failure.getCode() == 411) {
                            String errorMsg1 = failure.getMessage();
                            com.sydevan.me.util.DialogUtils.showAlert(dineInFragment.getActivity(), null, errorMsg1,
                                    dineInFragment.getString(R.string.ok),
                                    new com.sydevan.me.ui.home.location.dinein.m(dineInFragment));

                        } else if (failure.getCode() == 409) {
                            String errorMsg2 = failure.getMessage();
                            com.sydevan.me.util.DialogUtils.showAlert(dineInFragment.getActivity(), null, errorMsg2,
                                    dineInFragment.getString(R.string.ok),
                                    new com.sydevan.me.ui.home.location.dinein.l(dineInFragment));
                        } else {
                            dineInFragment.showFailure(failure);
                        }
                    }

                }
                break;
            }
            case 4: {
                Event<FailureResponse> event = (Event<FailureResponse>) t;
                HomeFragment homeFragment = (HomeFragment) target;
                // Unlike the other kinds, the dialog is hidden before the handled check, so a
                // replayed event still clears it.
                homeFragment.hideProgressDialog();
                if (!event.isAlreadyHandled())
                    homeFragment.showFailure(event.getData());
                break;
            }
            case 5: {
                Boolean t2 = (Boolean) t;
                LocationBaseFragment locationBaseFragment = (LocationBaseFragment) target;
                // A null value counts as false, so only an explicit true requests location.
                if (t2 != null && t2)
                    locationBaseFragment.requestLocation();
                break;
            }
            case 6: {
                Event<CategoryModel> event = (Event<CategoryModel>) t;
                MenuListFragmentCopy fragMenuList = (MenuListFragmentCopy) target;
                // isLoading is cleared before the checks, so even an ignored or empty event ends
                // the loading state.
                fragMenuList.isLoading = false;
                if (event == null || event.isAlreadyHandled() || event.peekContent() == null) {
                    return;
                }
                // The loaded category's products, priced for the store, are shown (read from the menu's data).
                fragMenuList.loadProducts();
                break;
            }
            case 7: {
                Event<String> stringEvent = (Event<String>) t;
                OnBoardingFragment onBoardingFragment = (OnBoardingFragment) target;
                if (stringEvent != null && !stringEvent.isAlreadyHandled()) {
                    String str = stringEvent.getData();
                    // relaunchOnAmrStatusChange is cleared before relaunching, so a repeated status-change event does not
                    // start the activity again.
                    if (str != null && str.equals("AMR_STATUS_CHANGES") && onBoardingFragment.relaunchOnAmrStatusChange) {
                        onBoardingFragment.relaunchOnAmrStatusChange = false;
                        Intent intent = PrefManager.getInstance().isAmrEnabled() ?
                                new Intent(onBoardingFragment.requireContext(), AmrOnBoardingActivity.class) :
                                new Intent(onBoardingFragment.requireContext(), OnBoardingActivity.class);
                        intent.addFlags(65536);
                        onBoardingFragment.startActivity(intent);
                        // Zero for both enter and exit animations removes the transition.
                        // Finishing the current activity leaves the relaunched one in its place.
                        onBoardingFragment.requireActivity().overridePendingTransition(0, 0);
                        onBoardingFragment.requireActivity().finish();
                    }
                }
                break;
            }
            default: {
                // On success the data goes to orderHistory. On failure the failure response is
                // posted as an event on the error live data; a page still loading posts nothing.
                Result<OrderHistoryResponse> result = (Result<OrderHistoryResponse>) t;
                OrderHistoryViewModel orderHistoryViewModel = (OrderHistoryViewModel) target;

                if (result.isSuccessful()) {
                    OrderHistoryResponse orderHistoryResponse = result.getData();
                    // setValue delivers at once; MediatorLiveData calls its source observers on
                    // the main thread, where setValue is allowed.
                    orderHistoryViewModel.orderHistory.setValue(orderHistoryResponse);

                } else if (result.getStatus() == Result.Status.FAILURE) {
                    orderHistoryViewModel.getErrorLiveData().setValue(new Event<>(result.getFailureResponse()));
                }

                break;
            }
        }
    }
}
