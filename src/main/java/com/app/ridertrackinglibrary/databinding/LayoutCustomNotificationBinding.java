/*
 * Wraps the views of the layout_custom_notification layout in one object whose fields point at its
 * descendant views, so callers reach each view without their own lookups. Callers either call
 * inflate, which builds the view tree from the layout and hands it to bind, or call bind directly
 * on a tree that already exists. bind finds each required descendant by id and wraps the nested
 * rating-bar view in its own binding. It then returns a fully populated instance, or throws naming
 * the first id it could not find; once built, an instance holds only view references.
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

public final class LayoutCustomNotificationBinding implements ViewBinding {
    /**
     * Root of the bound tree, returned by getRoot; bind casts the view it receives to
     * LinearLayout, so a root of another type fails with a ClassCastException.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final ImageView ivStatus;

    @NonNull
    public final LinearLayout llArrivalTime;

    @NonNull
    public final LinearLayout llArrivalTimeParent;

    /**
     * Binding for the nested view found under the llRatingBar id, built by calling that binding's
     * own bind on it rather than holding the raw view.
     */
    @NonNull
    public final LayoutNotificationCustomRatingBarBinding llRatingBar;

    /**
     * Not looked up by id: bind assigns the root view itself here, so this field and getRoot refer
     * to the same LinearLayout.
     */
    @NonNull
    public final LinearLayout llRootLayout;

    @NonNull
    public final LinearLayout llSubRootLayout;

    @NonNull
    public final ProgressBar pbOrderStatus;

    @NonNull
    public final TextView tvDivider;

    @NonNull
    public final TextView tvHeading;

    @NonNull
    public final TextView tvOrderArrivalTime;

    @NonNull
    public final TextView tvOrderArrivingSoonLabel;

    @NonNull
    public final TextView tvOrderStatusLabel;

    @NonNull
    public final TextView tvSubHeading;

    /**
     * Private, so instances come only from bind, which checks that every argument was found and is
     * non-null before construction.
     */
    private LayoutCustomNotificationBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivLogo,
            @NonNull ImageView ivStatus, @NonNull LinearLayout llArrivalTime,
            @NonNull LinearLayout llArrivalTimeParent,
            @NonNull LayoutNotificationCustomRatingBarBinding llRatingBar,
            @NonNull LinearLayout llRootLayout, @NonNull LinearLayout llSubRootLayout,
            @NonNull ProgressBar pbOrderStatus, @NonNull TextView tvDivider,
            @NonNull TextView tvHeading, @NonNull TextView tvOrderArrivalTime,
            @NonNull TextView tvOrderArrivingSoonLabel, @NonNull TextView tvOrderStatusLabel,
            @NonNull TextView tvSubHeading) {
        this.rootView = rootView;
        this.ivLogo = ivLogo;
        this.ivStatus = ivStatus;
        this.llArrivalTime = llArrivalTime;
        this.llArrivalTimeParent = llArrivalTimeParent;
        this.llRatingBar = llRatingBar;
        this.llRootLayout = llRootLayout;
        this.llSubRootLayout = llSubRootLayout;
        this.pbOrderStatus = pbOrderStatus;
        this.tvDivider = tvDivider;
        this.tvHeading = tvHeading;
        this.tvOrderArrivalTime = tvOrderArrivalTime;
        this.tvOrderArrivingSoonLabel = tvOrderArrivingSoonLabel;
        this.tvOrderStatusLabel = tvOrderStatusLabel;
        this.tvSubHeading = tvSubHeading;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
     */
    @NonNull
    public static LayoutCustomNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The parent goes to the inflater with attach set to false, so the inflater only uses it for
     * the root's layout params and this method attaches the root itself; when attachToParent is
     * true, parent must be non-null because addView is called on it.
     */
    @NonNull
    public static LayoutCustomNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.layout_custom_notification, parent, false);
        // Attaching happens before bind, so if bind throws, the inflated root has already been
        // added to parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutCustomNotificationBinding bind(@NonNull View rootView) {
        // Holds the id of the lookup in progress, so after a null result breaks out of the
        // labelled block it still names the view that failed.
        int id;
        // Each break jumps past the return to the throw below; the return is reached only when all
        // thirteen lookups succeed.
        missingId: {
            // Checked first, in field order: if this view and later ones are absent, only this id
            // is reported.
            id = R.id.ivLogo;
            ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.llArrivalTime;
            LinearLayout llArrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (llArrivalTime == null) {
                break missingId;
            }

            id = R.id.llArrivalTimeParent;
            LinearLayout llArrivalTimeParent = ViewBindings.findChildViewById(rootView, id);
            if (llArrivalTimeParent == null) {
                break missingId;
            }

            id = R.id.llRatingBar;
            // Kept as a plain View because the next step hands it to the nested layout's own
            // binding instead of using it directly.
            View llRatingBar = ViewBindings.findChildViewById(rootView, id);
            if (llRatingBar == null) {
                break missingId;
            }
            LayoutNotificationCustomRatingBarBinding binding_llRatingBar = LayoutNotificationCustomRatingBarBinding.bind(llRatingBar);

            // No lookup and no change to id here; if the first five lookups succeed but the root
            // is not a LinearLayout, this cast throws ClassCastException instead of the
            // missing-view error.
            LinearLayout llRootLayout = (LinearLayout) rootView;

            id = R.id.llSubRootLayout;
            LinearLayout llSubRootLayout = ViewBindings.findChildViewById(rootView, id);
            if (llSubRootLayout == null) {
                break missingId;
            }

            id = R.id.pbOrderStatus;
            ProgressBar pbOrderStatus = ViewBindings.findChildViewById(rootView, id);
            if (pbOrderStatus == null) {
                break missingId;
            }

            id = R.id.tvDivider;
            TextView tvDivider = ViewBindings.findChildViewById(rootView, id);
            if (tvDivider == null) {
                break missingId;
            }

            id = R.id.tvHeading;
            TextView tvHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvHeading == null) {
                break missingId;
            }

            id = R.id.tvOrderArrivalTime;
            TextView tvOrderArrivalTime = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderArrivalTime == null) {
                break missingId;
            }

            id = R.id.tvOrderArrivingSoonLabel;
            TextView tvOrderArrivingSoonLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderArrivingSoonLabel == null) {
                break missingId;
            }

            id = R.id.tvOrderStatusLabel;
            TextView tvOrderStatusLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvOrderStatusLabel == null) {
                break missingId;
            }

            id = R.id.tvSubHeading;
            TextView tvSubHeading = ViewBindings.findChildViewById(rootView, id);
            if (tvSubHeading == null) {
                break missingId;
            }

            return new LayoutCustomNotificationBinding((LinearLayout) rootView, ivLogo, ivStatus,
                    llArrivalTime, llArrivalTimeParent, binding_llRatingBar, llRootLayout,
                    llSubRootLayout, pbOrderStatus, tvDivider, tvHeading, tvOrderArrivalTime,
                    tvOrderArrivingSoonLabel, tvOrderStatusLabel, tvSubHeading);
        }
        // Turns the last attempted id into its resource name; for example, if tvHeading is the
        // first absent view, id still equals R.id.tvHeading and the message ends with a name of
        // the form package:id/tvHeading.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
