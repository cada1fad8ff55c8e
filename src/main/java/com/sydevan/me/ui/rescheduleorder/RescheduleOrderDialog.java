/*
 * Offers four half-hour slots after now and reports the tapped slot, the as-soon-as-possible
 * button or close to the listener. With no listener set, each choice only closes the dialog.
 */
package com.sydevan.me.ui.rescheduleorder;

import android.app.Dialog;
import android.os.Bundle;
import android.text.format.DateFormat;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import com.kfc.bahrain.R;

/** The new time of a future order: the next slots (half-hourly, from 30 minutes ahead), as soon as possible, or close. */
public class RescheduleOrderDialog extends DialogFragment {
    public interface Listener {
        void onClose();

        void onAsapSelected();

        /** scheduleDate: the slot's start, epoch milliseconds. */
        void onTimeSelected(String scheduleDate);
    }

    private static final long SLOT = 30 * 60_000L;
    public Listener listener;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Rounds now plus 30 minutes down to a half-hour mark of epoch time, then adds one slot.
        // At 10:10 that gives 10:40, down to 10:30, then 11:00, so the slots are 11:00, 11:30,
        // 12:00 and 12:30. The first slot is always 30 to 60 minutes ahead.
        long first = (System.currentTimeMillis() + SLOT) / SLOT * SLOT + SLOT;
        String[] slots = new String[4];
        String[] labels = new String[slots.length];
        for (int i = 0; i < slots.length; i++) {
            slots[i] = String.valueOf(first + i * SLOT);
            labels[i] = DateFormat.format("HH:mm", first + i * SLOT).toString();
        }
        return new AlertDialog.Builder(requireContext()).setTitle(R.string.reschedule_title)
                .setItems(labels, (d, which) -> { if (listener != null) listener.onTimeSelected(slots[which]); })
                .setPositiveButton(R.string.asap, (d, w) -> { if (listener != null) listener.onAsapSelected(); })
                .setNegativeButton(R.string.close, (d, w) -> { if (listener != null) listener.onClose(); }).create();
    }
}
