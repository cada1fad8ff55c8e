/*
 * Reacts to a payment row's cash checkbox being toggled. It passes the modes list, the row's view
 * holder and the new checked state to PaymentOptionAdapter.selectCash.
 */
package app.shared.core.ui.support.helpers;

import android.widget.CompoundButton;

import com.sydevan.me.ui.feedback.PaymentOptionAdapter;

import java.util.List;

/** The cash box of a method's mode chooser: checking it makes cash the mode. */
public final class CashCheckedListener implements CompoundButton.OnCheckedChangeListener {
    private final PaymentOptionAdapter adapter;
    private final List modes;
    private final PaymentOptionAdapter.ViewHolder holder;

    public CashCheckedListener(PaymentOptionAdapter adapter, List modes, PaymentOptionAdapter.ViewHolder holder) {
        this.adapter = adapter;
        this.modes = modes;
        this.holder = holder;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        // Runs on unchecking as well; isChecked is passed through unchanged, so selectCash decides
        // what a false state means.
        PaymentOptionAdapter.selectCash(modes, holder, isChecked);
    }
}
