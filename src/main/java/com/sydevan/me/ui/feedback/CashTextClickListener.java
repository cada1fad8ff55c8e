package com.sydevan.me.ui.feedback;

import android.view.View;

import java.util.List;

/** A tap on the cash label of the mode chooser checks its box (whose listener makes it the mode). */
final class CashTextClickListener implements View.OnClickListener {
    private final PaymentOptionAdapter adapter;
    private final List modes;
    private final PaymentOptionAdapter.ViewHolder holder;

    CashTextClickListener(PaymentOptionAdapter adapter, List modes, PaymentOptionAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.modes = modes;
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.cbCash.setChecked(true);
    }
}
