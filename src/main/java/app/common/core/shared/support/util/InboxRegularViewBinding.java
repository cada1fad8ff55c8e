/*
 * View binding for the row_inflate_app_inbox_regular_view layout. inflate builds the view tree,
 * looks up each required child by id in a fixed order, and constructs the binding only when every
 * lookup succeeds. The first id that is not found stops the search, and a NullPointerException
 * names it. Two children, cons_noti_bg and ll_cta, must be present but are not kept as fields.
 * Callers get the row's root from getRoot and reach the children through the public fields.
 */
package app.common.core.shared.support.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.pelrolia.sdk.R;

public final class InboxRegularViewBinding implements ViewBinding {
    /**
     * Root of the inflated layout and the value getRoot returns; inflate casts it, so the layout's
     * top element must be a ConstraintLayout.
     */
    public final ConstraintLayout rootView;

    public final AppCompatTextView ctaButton;

    public final ConstraintLayout smallBannerBg;

    public final AppCompatImageView crossIcon;

    public final AppCompatImageView infoIcon;

    public final AppCompatImageView smallBanner;

    public final AppCompatTextView description;

    public final AppCompatTextView header;

    public final AppCompatTextView time;

    public final AppCompatTextView title;

    /**
     * Typed as a plain View, so any widget type with the view_header id is accepted.
     */
    public final View headerView;

    public InboxRegularViewBinding(
        ConstraintLayout rootView,
        AppCompatTextView ctaButton,
        ConstraintLayout smallBannerBg,
        AppCompatImageView crossIcon,
        AppCompatImageView infoIcon,
        AppCompatImageView smallBanner,
        AppCompatTextView description,
        AppCompatTextView header,
        AppCompatTextView time,
        AppCompatTextView title,
        View headerView
    ) {
        this.rootView = rootView;
        this.ctaButton = ctaButton;
        this.smallBannerBg = smallBannerBg;
        this.crossIcon = crossIcon;
        this.infoIcon = infoIcon;
        this.smallBanner = smallBanner;
        this.description = description;
        this.header = header;
        this.time = time;
        this.title = title;
        this.headerView = headerView;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Passing false inflates without attaching to parent; parent only supplies layout parameters,
     * and the caller must add getRoot to a container itself.
     */
    public static InboxRegularViewBinding inflate(LayoutInflater inflater, ViewGroup parent) {
        View root = inflater.inflate(R.layout.row_inflate_app_inbox_regular_view, parent, false);
        // Holds the id of the lookup in progress, so after a break it still names the view that
        // was not found.
        int id;
        // Each break leaves this labeled block and skips the return, falling through to the
        // exception below.
        missingId: {
            id = R.id.btn_cta;
            AppCompatTextView ctaButton = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (ctaButton == null) {
                break missingId;
            }

            id = R.id.cons_noti_bg;
            // cons_noti_bg is checked for presence only; its view is not stored in the binding.
            if ((ConstraintLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = R.id.cons_small_banner_bg;
            ConstraintLayout smallBannerBg = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (smallBannerBg == null) {
                break missingId;
            }

            // This id and some of the others come from the app's R class rather than the SDK's, so
            // the app's layout must supply them.
            id = com.kfc.bahrain.R.id.iv_cross;
            AppCompatImageView crossIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (crossIcon == null) {
                break missingId;
            }

            id = com.kfc.bahrain.R.id.iv_icon;
            AppCompatImageView infoIcon = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (infoIcon == null) {
                break missingId;
            }

            id = R.id.iv_small_banner;
            AppCompatImageView smallBanner = (AppCompatImageView) ViewBindings.findChildViewById(root, id);
            if (smallBanner == null) {
                break missingId;
            }

            id = R.id.ll_cta;
            // ll_cta, like cons_noti_bg, must exist but is not kept.
            if ((LinearLayout) ViewBindings.findChildViewById(root, id) == null) {
                break missingId;
            }

            id = com.kfc.bahrain.R.id.tv_description;
            AppCompatTextView description = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (description == null) {
                break missingId;
            }

            id = R.id.tv_header;
            AppCompatTextView header = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (header == null) {
                break missingId;
            }

            id = R.id.tv_time;
            AppCompatTextView time = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (time == null) {
                break missingId;
            }

            id = com.kfc.bahrain.R.id.tv_title;
            AppCompatTextView title = (AppCompatTextView) ViewBindings.findChildViewById(root, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.view_header;
            View headerView = ViewBindings.findChildViewById(root, id);
            if (headerView == null) {
                break missingId;
            }

            // Only reached when all twelve lookups succeeded, so no field of the new binding is
            // null.
            return new InboxRegularViewBinding((ConstraintLayout) root, ctaButton, smallBannerBg,
                    crossIcon, infoIcon, smallBanner, description, header, time, title,
                    headerView);
        }
        // getResourceName gives the full package:type/name form, so a missing tv_time shows up in
        // the message as something like ...:id/tv_time.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
