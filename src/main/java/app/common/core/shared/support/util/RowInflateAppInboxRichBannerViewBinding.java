/*
 * View binding for the inbox banner row. inflate inflates row_inflate_app_inbox_rich_banner. The
 * private constructor looks up the cross icon, header text, header view and large banner by id,
 * and keeps the root for getRoot.
 */
package app.common.core.shared.support.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.kfc.bahrain.R;

/** An image-only carousel message's row: one large banner (row_inflate_app_inbox_rich_banner). */
public final class RowInflateAppInboxRichBannerViewBinding implements ViewBinding {
    public final View rootView;
    public final ImageView crossIcon;
    public final TextView header;
    public final View headerView;
    public final ImageView largeBanner;

    private RowInflateAppInboxRichBannerViewBinding(View root) {
        rootView = root;
        // findViewById returns null for an id that the layout lacks, so any of these fields can be
        // null.
        crossIcon = root.findViewById(R.id.iv_cross);
        header = root.findViewById(R.id.tv_header);
        headerView = root.findViewById(R.id.view_header);
        largeBanner = root.findViewById(R.id.iv_large_banner);
    }

    @Override
    public View getRoot() {
        return rootView;
    }

    public static RowInflateAppInboxRichBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, the inflater returns the parent itself, so rootView becomes
        // the parent and the ids are looked up inside it.
        return new RowInflateAppInboxRichBannerViewBinding(inflater.inflate(R.layout.row_inflate_app_inbox_rich_banner, parent, attachToParent));
    }
}
