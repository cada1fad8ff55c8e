/*
 * RecyclerView adapter that shows one item_deal row per deal. Each bind picks the Arabic or the
 * English rule name from the stored language. It labels the apply button as applied when the
 * deal's coupon code matches the stored deal code, ignoring case. It then gives the button a
 * MultiActionClickListener of kind 2 that holds the row's holder and this adapter.
 */
package app.common.core.shared.support.util;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;
import com.sydevan.me.data.preference.PrefManager;
import com.sydevan.me.ui.home.menu.deals_offers.PromotionViewHolder;
import com.torlevex.api.model.promotions.Deal;

import java.util.List;

/** The deals of the owner screen as rows; a row's apply button applies its deal (the applied one says so). */
public final class PromotionClickHandler extends RecyclerView.Adapter<PromotionViewHolder> {
    public final List<Deal> deals;
    public final Fragment owner;

    public PromotionClickHandler(List<Deal> deals, Fragment owner) {
        this.deals = deals;
        this.owner = owner;
    }

    @NonNull
    @Override
    public PromotionViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because the RecyclerView adds the row to the parent itself.
        return new PromotionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_deal, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PromotionViewHolder holder, int position) {
        Deal deal = deals.get(position);
        // Any language other than Ar, En for example, shows the English name.
        holder.name.setText(PrefManager.getLanguage().equalsIgnoreCase("Ar") ? deal.getRuleNameAr() : deal.getRuleNameEn());
        boolean applied = deal.getCouponCode().equalsIgnoreCase(PrefManager.getInstance().getDealCode());
        holder.apply.setText(applied ? R.string.deal_applied : R.string.deal_apply);
        // A new listener is set on every bind, replacing the one a recycled row had.
        holder.apply.setOnClickListener(new MultiActionClickListener(2, holder, this));
    }

    @Override
    public int getItemCount() {
        return deals.size();
    }
}
