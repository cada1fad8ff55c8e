package app.shared.core.ui.support.helpers;

import android.view.View;

import com.sydevan.me.ui.feedback.PaymentOptionAdapter;

/** A payment row's clicks: kind 0 the row (makes its method the chosen one), 1 its offer (opens or closes the T&C). */
public class ViewHolderClickListener implements View.OnClickListener {
    private final PaymentOptionAdapter.ViewHolder holder;
    private final int kind;

    public ViewHolderClickListener(PaymentOptionAdapter.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        PaymentOptionAdapter adapter = (PaymentOptionAdapter) holder.getBindingAdapter();
        int position = holder.getBindingAdapterPosition();
        if (adapter == null || position < 0) return;
        if (kind == 0) {
            adapter.markDefault(position);
            adapter.notifyDataSetChanged();
        } else {
            adapter.methods.get(position).setTermsOpen(!adapter.methods.get(position).isTermsOpen());
            adapter.notifyItemChanged(position);
        }
    }
}
