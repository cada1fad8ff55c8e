/*
 * Binding for the rich inbox row that reuses the regular inbox row's layout. inflate builds an
 * InboxRegularViewBinding, and the private constructor copies each of its view references into
 * this binding's own fields. Holders written for either binding therefore reach the same views.
 */
package app.common.core.shared.support.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/** A simple or carousel message's row: the same views as the message-icon row (row_inflate_app_inbox_regular_view). */
public final class RowInflateAppInboxRichViewBinding implements ViewBinding {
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
    public final View headerView;

    /**
     * The references are copied once and point at the same view objects, so a change made through
     * either binding shows in the same row.
     */
    private RowInflateAppInboxRichViewBinding(InboxRegularViewBinding row) {
        rootView = row.rootView;
        ctaButton = row.ctaButton;
        smallBannerBg = row.smallBannerBg;
        crossIcon = row.crossIcon;
        infoIcon = row.infoIcon;
        smallBanner = row.smallBanner;
        description = row.description;
        header = row.header;
        time = row.time;
        title = row.title;
        headerView = row.headerView;
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RowInflateAppInboxRichViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // InboxRegularViewBinding.inflate takes no attach flag, so attaching is done here instead.
        RowInflateAppInboxRichViewBinding binding = new RowInflateAppInboxRichViewBinding(InboxRegularViewBinding.inflate(inflater, parent));
        // The root is added to the parent only when attachToParent is true; otherwise it stays
        // detached for the caller to attach.
        if (attachToParent) parent.addView(binding.rootView);
        return binding;
    }
}
