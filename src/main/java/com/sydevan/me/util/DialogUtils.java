package com.sydevan.me.util;

import android.app.Activity;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.kfc.bahrain.R;

import java.util.HashMap;
import java.util.List;

/** The app's dialogs. */
public final class DialogUtils {
    private DialogUtils() {
    }

    /** What the items dialog reports: the options chosen, a cancel, and its dismissal. */
    public interface ItemsDialogListener {
        void onItemsSelected(HashMap<?, ?> map);

        void onCancelled();

        void onDismissed();
    }

    /**
     * A bottom sheet listing the items (one line each) with a check box per option; its button
     * reports each option's state. Null without an activity.
     */
    public static BottomSheetDialog showItemsDialog(String title, List<String> options, Activity activity,
                                                    List<String> items, ItemsDialogListener listener) {
        if (activity == null) return null;
        BottomSheetDialog dialog = new BottomSheetDialog(activity);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        TextView titleView = new TextView(activity);
        titleView.setText(title);
        content.addView(titleView);
        for (String item : items) {
            TextView row = new TextView(activity);
            row.setText(item);
            content.addView(row);
        }
        HashMap<String, CheckBox> boxes = new HashMap<>();
        for (String option : options) {
            CheckBox box = new CheckBox(activity);
            box.setText(option);
            content.addView(box);
            boxes.put(option, box);
        }
        TextView done = new TextView(activity);
        done.setId(R.id.tv_add_to_cart);
        done.setText(R.string.add_to_cart);
        done.setOnClickListener(v -> {
            HashMap<String, Boolean> chosen = new HashMap<>();
            for (String option : boxes.keySet()) chosen.put(option, boxes.get(option).isChecked());
            listener.onItemsSelected(chosen);
            dialog.dismiss();
        });
        content.addView(done);
        dialog.setContentView(content);
        dialog.setOnCancelListener(d -> listener.onCancelled());
        dialog.setOnDismissListener(d -> listener.onDismissed());
        dialog.show();
        return dialog;
    }
}
