package com.sydevan.me.ui.home.menu.cart.viewholders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.torlevex.api.model.promotions.Deal;

import app.common.core.shared.support.util.ActionClickListener;

/** The cart's coupon row: the deal picked in "Deals and offers", and its Apply button (ActionClickListener). */
public class ApplyCouponCartViewHolder extends RecyclerView.ViewHolder {
    /** The one who applies the cart's deal. */
    public interface Listener {
    }

    public ApplyCouponCartViewHolder(View itemView, Listener listener) {
        super(itemView);
        itemView.findViewById(R.id.tv_apply_coupon).setOnClickListener(new ActionClickListener(0, this, listener));
    }

    public void bind(Deal deal) {
        ((TextView) itemView.findViewById(R.id.tv_coupon_name)).setText(deal == null ? itemView.getContext().getString(R.string.cart_no_coupon)
                : deal.getCouponCode() + " · " + deal.getRuleNameEn());
    }
}
