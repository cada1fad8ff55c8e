package com.sydevan.me.ui.feedback;

import android.view.View;

import com.airbnb.lottie.LottieListener;

/** When the check animation can't be read, the row shows its radio button instead. */
final class LottieFailureListener implements LottieListener<Throwable> {
    private final PaymentOptionAdapter.ViewHolder holder;

    LottieFailureListener(PaymentOptionAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onResult(Throwable error) {
        holder.lottieCheckbox.setVisibility(View.GONE);
        holder.rbPayment.setVisibility(View.VISIBLE);
    }
}
