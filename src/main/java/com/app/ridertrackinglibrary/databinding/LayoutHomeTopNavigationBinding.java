/*
 * Binds the layout_home_top_navigation layout, a ConstraintLayout holding three CardView
 * containers and three AppCompatImageView icons, to public fields. inflate builds the tree and
 * passes it to bind. bind looks up all six children by id, cards first and icons second, and
 * constructs the binding only if each is present. The first absent id ends the call with a
 * NullPointerException whose message carries that id's resource name.
 */
package com.app.ridertrackinglibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.app.ridertrackinglibrary.R;

public final class LayoutHomeTopNavigationBinding implements ViewBinding {
    /**
     * Root of the bound tree; bind casts the supplied view to ConstraintLayout, so a root of
     * another type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CardView cvHome;

    @NonNull
    public final CardView cvRefresh;

    @NonNull
    public final CardView cvShare;

    @NonNull
    public final AppCompatImageView ivHome;

    @NonNull
    public final AppCompatImageView ivRefresh;

    @NonNull
    public final AppCompatImageView ivShare;

    private LayoutHomeTopNavigationBinding(@NonNull ConstraintLayout rootView,
            @NonNull CardView cvHome, @NonNull CardView cvRefresh, @NonNull CardView cvShare,
            @NonNull AppCompatImageView ivHome, @NonNull AppCompatImageView ivRefresh,
            @NonNull AppCompatImageView ivShare) {
        this.rootView = rootView;
        this.cvHome = cvHome;
        this.cvRefresh = cvRefresh;
        this.cvShare = cvShare;
        this.ivHome = ivHome;
        this.ivRefresh = ivRefresh;
        this.ivShare = ivShare;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutHomeTopNavigationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutHomeTopNavigationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is passed as false so the inflater only borrows parent's layout params;
        // attachment happens below when requested, and then parent must be non-null.
        View root = inflater.inflate(R.layout.layout_home_top_navigation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutHomeTopNavigationBinding bind(@NonNull View rootView) {
        // Keeps the id under test so the error after the block can name it.
        int id;
        missingId: {
            // Checked first: if cvHome and any later view are absent, only cvHome is reported.
            id = R.id.cvHome;
            CardView cvHome = ViewBindings.findChildViewById(rootView, id);
            if (cvHome == null) {
                break missingId;
            }

            id = R.id.cvRefresh;
            CardView cvRefresh = ViewBindings.findChildViewById(rootView, id);
            if (cvRefresh == null) {
                break missingId;
            }

            id = R.id.cvShare;
            CardView cvShare = ViewBindings.findChildViewById(rootView, id);
            if (cvShare == null) {
                break missingId;
            }

            id = R.id.ivHome;
            AppCompatImageView ivHome = ViewBindings.findChildViewById(rootView, id);
            if (ivHome == null) {
                break missingId;
            }

            id = R.id.ivRefresh;
            AppCompatImageView ivRefresh = ViewBindings.findChildViewById(rootView, id);
            if (ivRefresh == null) {
                break missingId;
            }

            id = R.id.ivShare;
            AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
            if (ivShare == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded, so every argument is non-null as the
            // constructor's annotations require.
            return new LayoutHomeTopNavigationBinding((ConstraintLayout) rootView, cvHome,
                    cvRefresh, cvShare, ivHome, ivRefresh, ivShare);
        }
        // getResourceName turns the stored int id back into a readable name, for example the name
        // of ivShare when it was the only view missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
