/*
 * Binds the layout_late_delivery layout, whose root is a CardView, to fields for a timer icon and
 * a message text. inflate builds the tree and hands it to bind. bind reuses the root as the card
 * field, looks up two children by id, and throws a NullPointerException naming whichever is
 * missing first.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutLateDeliveryBinding implements ViewBinding {
    @NonNull
    private final CardView rootView;

    /**
     * Refers to the same CardView as the root; bind assigns the root here rather than searching
     * for it.
     */
    @NonNull
    public final CardView clOrderDelayMessage;

    @NonNull
    public final AppCompatImageView ivTimer;

    @NonNull
    public final AppCompatTextView tvMessage;

    private LayoutLateDeliveryBinding(@NonNull CardView rootView,
            @NonNull CardView clOrderDelayMessage, @NonNull AppCompatImageView ivTimer,
            @NonNull AppCompatTextView tvMessage) {
        this.rootView = rootView;
        this.clOrderDelayMessage = clOrderDelayMessage;
        this.ivTimer = ivTimer;
        this.tvMessage = tvMessage;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutLateDeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLateDeliveryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_late_delivery, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLateDeliveryBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            // Done before any id is set, so a root that is not a CardView fails here with
            // ClassCastException before any lookup.
            CardView clOrderDelayMessage = (CardView) rootView;

            // Checked before tvMessage, so if both are absent the error names ivTimer.
            id = R.id.ivTimer;
            AppCompatImageView ivTimer = ViewBindings.findChildViewById(rootView, id);
            if (ivTimer == null) {
                break missingId;
            }

            id = R.id.tvMessage;
            AppCompatTextView tvMessage = ViewBindings.findChildViewById(rootView, id);
            if (tvMessage == null) {
                break missingId;
            }

            // The root is passed twice, once as the root and once as clOrderDelayMessage, so
            // getRoot and that field return one object.
            return new LayoutLateDeliveryBinding((CardView) rootView, clOrderDelayMessage, ivTimer,
                    tvMessage);
        }
        // Reached only after a break, with id left at the lookup that returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
