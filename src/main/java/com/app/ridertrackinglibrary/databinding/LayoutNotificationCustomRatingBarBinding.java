/*
 * Wraps the layout_notification_custom_rating_bar layout, which exposes no child views by id, so
 * the binding holds only its root LinearLayout. It is built either by inflate or by bind, and the
 * larger notification binding calls bind on the view it finds under its llRatingBar id.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.app.ridertrackinglibrary.R;

public final class LayoutNotificationCustomRatingBarBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    private LayoutNotificationCustomRatingBarBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutNotificationCustomRatingBarBinding inflate(
            @NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutNotificationCustomRatingBarBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so parent only supplies layout params; with attachToParent true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.layout_notification_custom_rating_bar, parent,
                false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutNotificationCustomRatingBarBinding bind(@NonNull View rootView) {
        // With no children to look up, this explicit null check is the only validation, and its
        // message is the parameter name rather than a resource name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // A root that is not a LinearLayout throws ClassCastException here.
        return new LayoutNotificationCustomRatingBarBinding((LinearLayout) rootView);
    }
}
