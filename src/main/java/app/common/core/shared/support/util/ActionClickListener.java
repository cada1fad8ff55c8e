/*
 * Turns a click into one of five actions chosen by kind, with target and payload cast to whatever
 * types that kind expects. Kind 0 applies the cart's stored coupon deal, kinds 1 and 2 fire a
 * dialog's negative-button callback and then dismiss the dialog, kind 3 hands a voucher and dialog
 * to LoyaltyDialogUtils, and any other kind starts order tracking from the home screen. Nothing
 * checks that the objects match the kind, so a mismatch throws ClassCastException only when the
 * view is clicked.
 */
package app.common.core.shared.support.util;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import com.sydevan.me.ui.home.HomeActionHandler;
import com.sydevan.me.ui.home.HomeFragment;
import com.sydevan.me.ui.home.menu.cart.CartActionHandler;
import com.sydevan.me.ui.home.menu.cart.CartFragment;
import com.sydevan.me.ui.home.menu.cart.viewholders.ApplyCouponCartViewHolder;
import com.sydevan.me.ui.home.viewholders.TrackOrderViewHolder;
import com.sydevan.me.util.DialogUtils.DialogButtonListener;
import com.kfc.bahrain.R;
import com.pelrolia.sdk.domain.model.reward_history.Voucher;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;
import com.torlevex.api.model.order.OrderHistoryList;
import com.torlevex.api.model.promotions.Deal;

public final class ActionClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;
	public final Object payload;

	public ActionClickListener(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {
			case 0:
				ApplyCouponCartViewHolder _target = (ApplyCouponCartViewHolder) target;
				ApplyCouponCartViewHolder.Listener _payload = (ApplyCouponCartViewHolder.Listener) payload;
				_target.getAdapterPosition();
				// The payload must be a CartActionHandler whose listener is the CartFragment; the
				// coupon comes from that fragment's appliedDeal, not from the view holder.
				CartFragment cartf = (CartFragment) ((CartActionHandler) _payload).listener;
				Deal deal = cartf.appliedDeal;
				// With no deal stored, nothing is sent to the view model and the user sees the
				// no_coupon_code_exist message instead.
				if (deal != null) {
					cartf.cartViewModel.applyCoupon(deal);
				} else {
					cartf.showMessage(cartf.getString(R.string.no_coupon_code_exist));
				}
				break;
			case 1:
				DialogButtonListener listener = (DialogButtonListener) target;
				// Kind 1 needs a material BottomSheetDialog, while kind 2 takes any Dialog;
				// otherwise the two branches behave the same.
				com.google.android.material.bottomsheet.BottomSheetDialog dialog = (com.google.android.material.bottomsheet.BottomSheetDialog) payload;
				// A null listener only skips the callback; the dialog is still dismissed, so
				// payload itself must not be null.
				if (listener != null) listener.onNegativeBtnClick();
				dialog.dismiss();
				break;
			case 2:
				DialogButtonListener listener_ = (DialogButtonListener) target;
				Dialog dialog_ = (Dialog) payload;
				if (listener_ != null) listener_.onNegativeBtnClick();
				dialog_.dismiss();
				break;
			case 3:
				LoyaltyDialogUtils.onVoucherAction((Voucher) target,
						(Dialog) payload, view);
				break;
			default:
				OrderHistoryList orderHistory = ((TrackOrderViewHolder) target).orderHistory;
				TrackOrderViewHolder.Listener _listener = (TrackOrderViewHolder.Listener) payload;
				HomeFragment homeFragment = (HomeFragment) ((HomeActionHandler) _listener).listener;
				// A missing order or status makes the click do nothing: no analytics are sent and
				// trackOrder is not called.
				if (orderHistory != null && orderHistory.getStatus() != null) {
					Bundle bundle = new Bundle();
					bundle.putString("EventLabel", "Home");
					AnalyticsEvents.sendEvent(bundle, "trackOrderInOrderConfirmation", "Home");
					AnalyticsEvents.sendRiderTracking(null, "Home", "TrackOrder", "HomeScreen", "ClickedOnTrackOrder", null, null, null, null, null);
					homeFragment.homeViewModel.trackOrder(orderHistory, orderHistory.getStatus());
				}
		}
	}
}
