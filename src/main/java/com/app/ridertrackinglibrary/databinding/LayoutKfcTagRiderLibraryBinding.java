/*
 * Binds a small layout rooted at a LinearLayout to a single field for its child under the
 * v_middle_box id. inflate builds the tree and passes it to bind. bind returns the binding when
 * that child exists and otherwise throws a NullPointerException naming the id.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutKfcTagRiderLibraryBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Held as a plain View, so callers get no narrower type; bind only requires that some
     * descendant carries this id.
     */
    @NonNull
    public final View vMiddleBox;

    private LayoutKfcTagRiderLibraryBinding(@NonNull LinearLayout rootView,
            @NonNull View vMiddleBox) {
        this.rootView = rootView;
        this.vMiddleBox = vMiddleBox;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutKfcTagRiderLibraryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutKfcTagRiderLibraryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_kfc_tag_rider_library, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutKfcTagRiderLibraryBinding bind(@NonNull View rootView) {
        // With only one lookup, id is always R.id.v_middle_box when the throw is reached.
        int id;
        missingId: {
            id = R.id.v_middle_box;
            View vMiddleBox = ViewBindings.findChildViewById(rootView, id);
            if (vMiddleBox == null) {
                break missingId;
            }

            // The root is cast to LinearLayout only after the lookup, so a wrong root type with
            // the child present fails with ClassCastException.
            return new LayoutKfcTagRiderLibraryBinding((LinearLayout) rootView, vMiddleBox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
