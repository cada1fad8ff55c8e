/*
 * Shows the user's loyalty vouchers as a RecyclerView list, one row per entry of vouchers, with
 * its title and formatted expiry. Each holder is given the adapter, so its click handler can read
 * the same list at the holder's current position and pass that voucher to showVoucherDetail.
 */
package com.pelrolia.sdk.presentation.pelrolia_home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.pelrolia.sdk.R;
import com.pelrolia.sdk.domain.model.reward_history.Voucher;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;

import java.util.List;

import app.common.core.shared.support.util.ListClickListener;

/** The user's loyalty vouchers; a tap shows the voucher's details (ListClickListener). */
public class LoyaltyVouchersAdapter extends RecyclerView.Adapter<LoyaltyVouchersAdapter.LoyaltyVouchersViewHolder> {
    /**
     * Held by reference as given, not copied. Both rows and clicks index it, so any change needs a
     * matching notify call.
     */
    public final List<Voucher> vouchers;

    public LoyaltyVouchersAdapter(List<Voucher> vouchers) {
        this.vouchers = vouchers;
    }

    @NonNull
    @Override
    public LoyaltyVouchersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LoyaltyVouchersViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.loyalty_voucher_item, parent, false), this);
    }

    @Override
    public void onBindViewHolder(@NonNull LoyaltyVouchersViewHolder holder, int position) {
        // Views are looked up by id on every bind. The expiry text is the loyalty_voucher_expiry
        // string formatted with expiryDate as its argument.
        Voucher voucher = vouchers.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_voucher_title)).setText(voucher.title);
        ((TextView) holder.itemView.findViewById(R.id.tv_voucher_expiry)).setText(
                holder.itemView.getContext().getString(R.string.loyalty_voucher_expiry, voucher.expiryDate));
    }

    @Override
    public int getItemCount() {
        return vouchers.size();
    }

    public static class LoyaltyVouchersViewHolder extends RecyclerView.ViewHolder {
        public LoyaltyVouchersViewHolder(View itemView, LoyaltyVouchersAdapter adapter) {
            super(itemView);
            itemView.setOnClickListener(new ListClickListener(2, adapter, this));
        }

        /** The tapped voucher's details, with its action. */
        public static void onVoucherClick(LoyaltyVouchersAdapter adapter, LoyaltyVouchersViewHolder holder, View view) {
            // This is NO_POSITION while the row is being removed or an update is waiting for
            // layout. Such a tap is ignored instead of reading a wrong index.
            int position = holder.getAdapterPosition();
            if (position != RecyclerView.NO_POSITION) LoyaltyDialogUtils.showVoucherDetail(view.getContext(), adapter.vouchers.get(position));
        }
    }
}
