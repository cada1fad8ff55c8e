package app.common.core.shared.support.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kfc.bahrain.R;

/** An inbox row with title, text, link, icon and small banner (row_inflate_app_inbox_rich). */
public class RowInflateAppInboxRichViewBinding {
    public final View root;
    public final ImageView crossIcon;
    public final TextView header;
    public final View headerView;
    public final TextView title;
    public final TextView description;
    public final TextView ctaButton;
    public final ImageView infoIcon;
    public final View smallBannerBg;
    public final ImageView smallBanner;
    public final TextView time;

    protected RowInflateAppInboxRichViewBinding(View root) {
        this.root = root;
        crossIcon = root.findViewById(R.id.iv_inbox_cross);
        header = root.findViewById(R.id.tv_inbox_header);
        headerView = root.findViewById(R.id.v_inbox_header);
        title = root.findViewById(R.id.tv_inbox_title);
        description = root.findViewById(R.id.tv_inbox_description);
        ctaButton = root.findViewById(R.id.tv_inbox_cta);
        infoIcon = root.findViewById(R.id.iv_inbox_icon);
        smallBannerBg = root.findViewById(R.id.fl_inbox_small_banner);
        smallBanner = root.findViewById(R.id.iv_inbox_small_banner);
        time = root.findViewById(R.id.tv_inbox_time);
    }

    public static RowInflateAppInboxRichViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RowInflateAppInboxRichViewBinding(inflater.inflate(R.layout.row_inflate_app_inbox_rich, parent, attachToParent));
    }
}
