/*
 * One observer class stands in for several LiveData observers. The int passed to the constructor
 * selects a branch that casts the target and the emitted value to the types it expects. That
 * branch then forwards the result into view-model events or UI calls. Codes 0 to 5 are explicit,
 * and any other code takes the order-history branch. So code and target must be paired correctly,
 * or the first emission throws ClassCastException.
 */
package app.common.core.shared.support.util;

import androidx.fragment.app.Fragment;

import com.sydevan.me.amrLogin.CreateProfileAmrFragment;
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse;
import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.sydevan.me.ui.home.profile.favorite.MyFavoriteProductFragment;
import com.sydevan.me.ui.home.profile.myaddresses.MyAddressesFragment;
import com.kfc.bahrain.R;
import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Event;
import com.torlevex.api.model.base.FailureResponse;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.cartModel.CartValidationResModel;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.order.OrderSatusModel;

import java.util.List;

import app.lib.core.common.support.util.BaseFragment;

public final class LiveDataObserver implements Observer2 {
    /**
     * Branch selector, fixed at construction.
     */
    public final int type;
    public final Object target;

    public LiveDataObserver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.type) {
            case 0:
                // Cart validation: success posts the data as a cart validation event, failure
                // posts the failure response to failureEvent.
                Result result = (Result) obj;
                CartValidationViewModel cartValidationViewModel = (CartValidationViewModel) this.target;
                cartValidationViewModel.getClass();
                if (result.isSuccessful()) {
                    Event<CartValidationResModel> event = new Event<>((CartValidationResModel) result.getData());
                    cartValidationViewModel.cartValidationEvent.setValue(event);
                    return;
                } else {
                    cartValidationViewModel.failureEvent.setValue(new Event(result.getFailureResponse()));
                    return;
                }
            case 1:
                Event event2 = (Event) obj;
                BaseFragment baseFragment = (CreateProfileAmrFragment) this.target;
                baseFragment.getClass();
                // Null events and ones already handled are skipped, so a handled failure is not
                // shown again.
                if (event2 == null || event2.isAlreadyHandled()) {
                    return;
                }
                baseFragment.hideProgressDialog();
                baseFragment.showFailure((FailureResponse) event2.getData());
                return;
            case 2:
                Event event3 = (Event) obj;
                HomeActivity holder = (HomeActivity) this.target;
                int i = HomeActivity.requestCode;
                // Results go to MyFavoriteProductFragment when it fills the full menu container;
                // otherwise the activity clears progress and shows the payload as a failure, read
                // with peekContent and no handled check.
                Fragment fragment = holder.getSupportFragmentManager().findFragmentById(R.id.fl_full_menu_container);
                if (fragment instanceof MyFavoriteProductFragment) {
                    ((MyFavoriteProductFragment) fragment).onFavoriteResult(event3);
                } else {
                    holder.showProgress(false);
                    holder.showFailure((FailureResponse) event3.peekContent());
                }
                return;
            case 3:
                Event event4 = (Event) obj;
                MenuFragment menuFragment = (MenuFragment) this.target;
                // Acts only while the fragment is resumed and the event is unhandled;
                // applicability is checked on the peeked content before getData is called.
                if (menuFragment.isResumed && event4 != null && !event4.isAlreadyHandled()) {
                    boolean couponValid = menuFragment.progressiveCouponViewModel.isCouponApplicable((ProgressiveCouponResponse) event4.peekContent());
                    if (couponValid) {
                        menuFragment.couponResponse = (ProgressiveCouponResponse) event4.getData();
                        // Needs a parent promo and at least one promo; otherwise nothing changes.
                        if (menuFragment.couponResponse.getParentPromo() != null && menuFragment.couponResponse.getPromoList() != null && menuFragment.couponResponse.getPromoList().size() > 0) {
                            List<CartTable> list = menuFragment.cartItems;
                            // With a missing or empty cart, the banner is updated first and its
                            // current title and subtitle texts are then passed to
                            // applyCouponDetails, so these two calls must stay in this order. With
                            // items in the cart, products are reloaded instead.
                            if (list == null || list.size() <= 0) {
                                menuFragment.updateProgressiveBanner(menuFragment.couponResponse);
                                menuFragment.progressiveCouponViewModel.applyCouponDetails(menuFragment.appliedCoupon, menuFragment.binding.cart.includeProgressiveMenu.tvTittle.getText().toString(), menuFragment.binding.cart.includeProgressiveMenu.tvSubTitle.getText().toString());
                                return;
                            }
                            menuFragment.reloadProducts(true);
                            return;
                        }
                    }
                    return;
                }
                return;
            case 4:
                Result result2 = (Result) obj;
                MyAddressesFragment myAddressesFragment = (MyAddressesFragment) this.target;
                // The dialog is hidden and the data, cast to String, is handed on whether or not
                // the result succeeded.
                myAddressesFragment.hideProgressDialog();
                myAddressesFragment.viewModel.handleAddressResult((String) result2.getData());
                return;
            case 5:
                Result result3 = (Result) obj;
                OrderActions orderActions = (OrderActions) this.target;
                orderActions.getClass();
                // Failed results, and successful ones without data, are dropped with no error
                // surfaced.
                if (!result3.isSuccessful() || result3.getData() == null) {
                    return;
                } else {
                    orderActions.orderStatusEvent.setValue(new Event<>((OrderSatusModel) result3.getData()));
                    return;
                }
            default:
                Result result4 = (Result) obj;
                OrderHistoryViewModel holder2 = (OrderHistoryViewModel) this.target;
                holder2.getClass();
                // Order history: success posts the list, failure goes to the shared error
                // LiveData.
                if (result4.isSuccessful()) {
                    Event<OrderHistoryList> event5 = new Event<>((OrderHistoryList) result4.getData());
                    holder2.orderHistoryEvent.setValue(event5);
                    return;
                } else {
                    holder2.getErrorLiveData().setValue(new Event(result4.getFailureResponse()));
                    return;
                }
        }
    }
}
