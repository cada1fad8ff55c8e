/*
 * Binds the item_track_orders layout to an order status image, a line view, an order number text
 * view and the root ConstraintLayout. bind checks the three children in order and throws with the
 * name of the first missing id. The root field is the same object as getRoot(), since no child
 * lookup is done for it.
 */
package com.pelrolia.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelrolia.sdk.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemTrackOrdersBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    
    public final AppCompatImageView icOrderStatusImg;
    /**
     * Typed as plain View, so the layout may use any view class for the line.
     */
    public final View line;
    public final AppCompatTextView orderNo;
    public final ConstraintLayout root;

    public static ItemTrackOrdersBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * With attachToRoot true the parent must be non-null, because addView is called on it.
     */
    public static ItemTrackOrdersBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        View view = inflater.inflate(R.layout.item_track_orders, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    private ItemTrackOrdersBinding(ConstraintLayout rootView, AppCompatImageView icOrderStatusImg, View line, AppCompatTextView orderNo, ConstraintLayout root) {
        this.rootView = rootView;
        this.icOrderStatusImg = icOrderStatusImg;
        this.line = line;
        this.orderNo = orderNo;
        this.root = root;
    }

    public static ItemTrackOrdersBinding bind(View rootView) {
        // Each required child is looked up in turn; the first missing id is reported below.
        int id;
        // id always holds the last id tried, and that is the one reported if a break leaves the
        // block.
        missingId: {
            id = R.id.ic_order_status_img;
            AppCompatImageView icOrderStatusImg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icOrderStatusImg == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.order_no;
            AppCompatTextView orderNo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (orderNo == null) {
                break missingId;
            }

            ConstraintLayout root = (ConstraintLayout) rootView;

            return new ItemTrackOrdersBinding((ConstraintLayout) rootView, icOrderStatusImg, line,
                    orderNo, root);
        }
        // Example: a layout lacking order_no makes the message end with the resource name of
        // R.id.order_no.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
