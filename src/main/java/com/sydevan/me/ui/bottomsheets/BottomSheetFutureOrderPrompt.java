/*
 * Shows a bottom sheet with a future order's scheduled time and three actions. Reschedule opens
 * RescheduleOrderDialog with the same listener, while as-soon-as-possible and close report to
 * orderActionListener. ADVANCE_TIME is read as milliseconds since the epoch and shown as day,
 * short month name and 24-hour time.
 */
package com.sydevan.me.ui.bottomsheets;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.kfc.bahrain.R;
import com.sydevan.me.ui.rescheduleorder.RescheduleOrderDialog;

/**
 * Home's prompt for the user's future order not started yet (EventObserver2): its time (arguments
 * ORDER_ID, ADVANCE_TIME, CURRENT_RESH_COUNT), a new time, as soon as possible, or close.
 */
public class BottomSheetFutureOrderPrompt extends BottomSheetDialogFragment {
    public RescheduleOrderDialog.Listener orderActionListener;
    public String orderId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottomsheet_future_order_prompt, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ((TextView) view.findViewById(R.id.tv_future_order_time)).setText(getString(R.string.order_scheduled_for,
                DateFormat.format("dd MMM, HH:mm", requireArguments().getLong("ADVANCE_TIME"))));
        // The dialog is shown on this sheet's child manager. It gets orderActionListener directly,
        // so its answers bypass this sheet.
        view.findViewById(R.id.btn_reschedule).setOnClickListener(v -> {
            RescheduleOrderDialog dialog = new RescheduleOrderDialog();
            dialog.listener = orderActionListener;
            dialog.show(getChildFragmentManager(), "reschedule");
        });
        view.findViewById(R.id.btn_asap).setOnClickListener(v -> {
            // With a listener, the sheet stays open and leaves closing to the listener; with none,
            // the tap simply dismisses it.
            if (orderActionListener != null) orderActionListener.onAsapSelected();
            else dismiss();
        });
        view.findViewById(R.id.iv_close).setOnClickListener(v -> {
            // Close always dismisses the sheet, after telling the listener if there is one.
            if (orderActionListener != null) orderActionListener.onClose();
            dismiss();
        });
    }
}
