/*
 * Binds the views of the layout_custom_notification_lock_screen layout to named fields. inflate
 * builds the tree from that layout and passes it to bind, and bind looks up seven descendants by
 * id, returning an instance only when all of them exist. It has no nested binding and no field
 * that aliases the root, unlike the larger notification binding. A missing view ends the call with
 * a NullPointerException naming the id that failed.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutCustomNotificationLockScreenBinding implements ViewBinding {
    /**
     * bind casts its argument to LinearLayout, so this layout's root must be one.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final ProgressBar pbOrderStatus;

    @NonNull
    public final TextView tvArrivesIn;

    @NonNull
    public final TextView tvArrivesInValue;

    @NonNull
    public final TextView tvSubTitle;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvTitleApp;

    private LayoutCustomNotificationLockScreenBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ivStatus, @NonNull ProgressBar pbOrderStatus,
            @NonNull TextView tvArrivesIn, @NonNull TextView tvArrivesInValue,
            @NonNull TextView tvSubTitle, @NonNull TextView tvTitle,
            @NonNull TextView tvTitleApp) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.pbOrderStatus = pbOrderStatus;
        this.tvArrivesIn = tvArrivesIn;
        this.tvArrivesInValue = tvArrivesInValue;
        this.tvSubTitle = tvSubTitle;
        this.tvTitle = tvTitle;
        this.tvTitleApp = tvTitleApp;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutCustomNotificationLockScreenBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, using parent only for layout params, then adds the root itself
     * when attachToParent is true, which then requires a non-null parent.
     */
    @NonNull
    public static LayoutCustomNotificationLockScreenBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_notification_lock_screen, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomNotificationLockScreenBinding bind(@NonNull View rootView) {
        // Tracks the id being searched so the error below reports the view that was absent.
        int id;
        missingId: {
            // Lookups run in field order, and the first one that returns null breaks out, so later
            // views are never checked.
            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.pbOrderStatus;
            ProgressBar pbOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (pbOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvArrivesIn;
            TextView tvArrivesIn = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivesIn == null) {
                break missingId;
            }

            id = R.id.tvArrivesInValue;
            TextView tvArrivesInValue = ViewBindings.findChildViewById(rootView, id);
            if (tvArrivesInValue == null) {
                break missingId;
            }

            id = R.id.tvSubTitle;
            TextView tvSubTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSubTitle == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvTitleApp;
            TextView tvTitleApp = ViewBindings.findChildViewById(rootView, id);
            if (tvTitleApp == null) {
                break missingId;
            }

            // Reached only after all seven lookups returned non-null views.
            return new LayoutCustomNotificationLockScreenBinding((LinearLayout) rootView, ivStatus,
                    pbOrderStatus, tvArrivesIn, tvArrivesInValue, tvSubTitle, tvTitle, tvTitleApp);
        }
        // For example, if tvArrivesInValue is absent while ivStatus, pbOrderStatus and tvArrivesIn
        // exist, id still equals R.id.tvArrivesInValue here and the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
