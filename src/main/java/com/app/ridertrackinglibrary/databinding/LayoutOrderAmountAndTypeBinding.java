/*
 * Binds the layout_order_amount_and_type layout, rooted at a LinearLayoutCompat, to fields for a
 * cash-on-delivery icon and three text views. inflate builds the tree from the layout and passes
 * it to bind, which looks up the four children by id in field order and constructs the binding
 * only when all are present. A missing child ends the call with a NullPointerException naming the
 * first absent id. No state is kept beyond the view references.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutOrderAmountAndTypeBinding implements ViewBinding {
    /**
     * bind casts the supplied root to LinearLayoutCompat; the cast checks the root's type, and the
     * id lookups check the children.
     */
    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView ivCashOnDelivery;

    @NonNull
    public final TextView tvDeliveryPrice;

    @NonNull
    public final TextView tvDeliveryType;

    @NonNull
    public final TextView tvDivider;

    private LayoutOrderAmountAndTypeBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView ivCashOnDelivery, @NonNull TextView tvDeliveryPrice,
            @NonNull TextView tvDeliveryType, @NonNull TextView tvDivider) {
        this.rootView = rootView;
        this.ivCashOnDelivery = ivCashOnDelivery;
        this.tvDeliveryPrice = tvDeliveryPrice;
        this.tvDeliveryType = tvDeliveryType;
        this.tvDivider = tvDivider;
    }

    @Override
    @NonNull
    public LinearLayoutCompat getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutOrderAmountAndTypeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutOrderAmountAndTypeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached so the inflater uses parent only for layout params; when
        // attachToParent is true, parent must be non-null for addView below.
        View root = inflater.inflate(R.layout.layout_order_amount_and_type, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutOrderAmountAndTypeBinding bind(@NonNull View rootView) {
        // Set before each lookup, so the throw after the block knows which view was missing.
        int id;
        missingId: {
            // First lookup: if it fails, the other three are never searched.
            id = R.id.ivCashOnDelivery;
            ImageView ivCashOnDelivery = ViewBindings.findChildViewById(rootView, id);
            if (ivCashOnDelivery == null) {
                break missingId;
            }

            id = R.id.tvDeliveryPrice;
            TextView tvDeliveryPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryPrice == null) {
                break missingId;
            }

            id = R.id.tvDeliveryType;
            TextView tvDeliveryType = ViewBindings.findChildViewById(rootView, id);
            if (tvDeliveryType == null) {
                break missingId;
            }

            id = R.id.tvDivider;
            TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            // The cast happens only after all four lookups succeed, so a missing child is reported
            // before a wrong root type would be.
            return new LayoutOrderAmountAndTypeBinding((LinearLayoutCompat) rootView,
                    ivCashOnDelivery, tvDeliveryPrice, tvDeliveryType, tvDivider);
        }
        // For example, with tvDeliveryType absent, the break leaves id at R.id.tvDeliveryType and
        // the message names that entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
