package app.common.core.shared.support.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.kfc.bahrain.R;

/** An inbox row that is one large banner (row_inflate_app_inbox_rich_banner). */
public class RowInflateAppInboxRichBannerViewBinding {
    public final View root;
    public final ImageView crossIcon;
    public final TextView header;
    public final View headerView;
    public final ImageView largeBanner;

    private RowInflateAppInboxRichBannerViewBinding(View root) {
        this.root = root;
        crossIcon = root.findViewById(R.id.iv_inbox_cross);
        header = root.findViewById(R.id.tv_inbox_header);
        headerView = root.findViewById(R.id.v_inbox_header);
        largeBanner = root.findViewById(R.id.iv_inbox_large_banner);
    }

    public static RowInflateAppInboxRichBannerViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new RowInflateAppInboxRichBannerViewBinding(inflater.inflate(R.layout.row_inflate_app_inbox_rich_banner, parent, attachToParent));
    }
}
