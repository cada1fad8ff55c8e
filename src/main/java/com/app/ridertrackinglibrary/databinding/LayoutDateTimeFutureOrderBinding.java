/*
 * Binds the layout_date_time_future_order layout to fields for its text views; the root
 * LinearLayout also serves as the time box. bind takes the root, looks up three text views by id,
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutDateTimeFutureOrderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Same object as the root: bind assigns the root view here instead of looking it up.
     */
    @NonNull
    public final LinearLayout llTimeBox;

    @NonNull
    public final TextView tvAmPm;

    @NonNull
    public final AppCompatTextView tvDate;

    @NonNull
    public final TextView tvTime;

    private LayoutDateTimeFutureOrderBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llTimeBox, @NonNull TextView tvAmPm,
            @NonNull AppCompatTextView tvDate, @NonNull TextView tvTime) {
        this.rootView = rootView;
        this.llTimeBox = llTimeBox;
        this.tvAmPm = tvAmPm;
        this.tvDate = tvDate;
        this.tvTime = tvTime;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutDateTimeFutureOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDateTimeFutureOrderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_date_time_future_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDateTimeFutureOrderBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Cast before any id is set, so a root that is not a LinearLayout fails with
            // ClassCastException rather than the missing-view message.
            LinearLayout llTimeBox = (LinearLayout) rootView;

            // The id looked up is tv_am_pm, which does not match the field name tvAmPm, so the
            // field name alone does not show which layout id it binds.
            id = R.id.tv_am_pm;
            TextView tvAmPm = ViewBindings.findChildViewById(rootView, id);
            if (tvAmPm == null) {
                break missingId;
            }

            id = R.id.tvDate;
            // The generic result of findChildViewById is cast to AppCompatTextView on assignment,
            // so the view under tvDate must be that class or a subclass.
            AppCompatTextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            return new LayoutDateTimeFutureOrderBinding((LinearLayout) rootView, llTimeBox, tvAmPm,
                    tvDate, tvTime);
        }
        // Reached only through a break; id then holds whichever of the three ids was checked last.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
