/*
 * Handles clicks on list rows, where kind picks the action and target and payload are cast to the
 * types that kind expects. Kind 0 reports the cart row's adapter position to its listener, kind 1
 * toggles an FAQ row, kind 2 forwards a voucher click to LoyaltyVouchersAdapter, and any other
 * kind opens details for the order at the row's position. Mismatched objects throw
 * ClassCastException only at click time.
 */
package app.common.core.shared.support.util;

import android.view.View;

import com.sydevan.me.ui.home.faq.FAQAdapter;
import com.sydevan.me.ui.home.menu.cart.viewholders.CartMenuItemViewHolder;
import com.sydevan.me.ui.home.menu.cart.viewholders.CommonMenuCartViewHolder;
import com.sydevan.me.ui.home.profile.orders.orderhistory.OrderHistoryFragment;
import com.sydevan.me.ui.home.profile.orders.viewholders.OrderListItemViewHolder;
import com.pelrolia.sdk.presentation.pelrolia_home.adapter.LoyaltyVouchersAdapter;
import com.torlevex.api.model.order.OrderHistoryList;

import java.util.ArrayList;

public final class ListClickListener implements View.OnClickListener {
	public final int kind;
	public final Object target;
	public final Object payload;

	public ListClickListener(int kind, Object target, Object payload) {
		this.kind = kind;
		this.target = target;
		this.payload = payload;
	}

	@Override
	public final void onClick(View view) {
		switch (kind) {

			case 2:
				LoyaltyVouchersAdapter.LoyaltyVouchersViewHolder.onVoucherClick(
						(LoyaltyVouchersAdapter) target,
						(LoyaltyVouchersAdapter.LoyaltyVouchersViewHolder) payload,
						view
				);
				break;
			case 0:
				CommonMenuCartViewHolder _target = (CommonMenuCartViewHolder) target;
				CartMenuItemViewHolder.Listener _payload = (CartMenuItemViewHolder.Listener) payload;
				int poss = _target.getAdapterPosition();
				// The position is passed on unchecked, so a row that is no longer bound can report
				// -1 to onItemClick.
				_payload.onItemClick(poss);
				break;
			// Java matches the case labels whatever their order, so default still handles only
			// kinds other than 0, 1 and 2 even though case 1 comes after it.
			default:
				OrderListItemViewHolder self = (OrderListItemViewHolder) target;
				OrderListItemViewHolder.Listener listener = (OrderListItemViewHolder.Listener) payload;

				int pos_ = self.getAdapterPosition();
				ArrayList<OrderHistoryList> orders_ = ((OrderHistoryAdapter) listener).orders;
				// Skips the click when the holder has no position (-1) or the position is past the
				// end of the list, e.g. position 3 with only 3 orders.
				if (pos_ >= 0 && orders_.size() > pos_) {
					OrderHistoryList order = orders_.get(pos_);
					OrderHistoryFragment fragment_ = (OrderHistoryFragment) ((OrderHistoryAdapter) listener).listener;
					fragment_.viewModel.openOrderDetails(order.getOrderId());
				}
				break;
			case 1:
				// Only payload is used here; target is ignored for this kind.
				FAQAdapter.ViewHolder vh = (FAQAdapter.ViewHolder) payload;
				FAQAdapter.toggleItem(vh);
				break;
		}
	}
}
