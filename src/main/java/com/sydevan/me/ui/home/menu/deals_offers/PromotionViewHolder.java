/*
 * Holds a deal row's two text views, looked up once when the row is made so each bind can reuse
 * them.
 */
package com.sydevan.me.ui.home.menu.deals_offers;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.kfc.bahrain.R;

/** A deal's row: its name and its apply button. */
public class PromotionViewHolder extends RecyclerView.ViewHolder {
    public final TextView name;
    public final TextView apply;

    /**
     * The row layout must contain both ids; otherwise the field stays null.
     */
    public PromotionViewHolder(View itemView) {
        super(itemView);
        name = itemView.findViewById(R.id.tv_deal_name);
        apply = itemView.findViewById(R.id.tv_deal_apply);
    }
}
