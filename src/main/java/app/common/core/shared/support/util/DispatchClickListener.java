package app.common.core.shared.support.util;

import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import com.sydevan.me.App;
import com.sydevan.me.nativedisplay.CTNativeDisplayMessage;
import com.sydevan.me.ui.home.HomeActivity;

/**
 * Clicks by kind. 1: the native-display message on Home: its click is reported to CleverTap, the
 * message closes, and its link (if any) opens.
 */
public final class DispatchClickListener implements View.OnClickListener {
    private final int kind;
    private final HomeActivity activity;
    private final CTNativeDisplayMessage message;

    public DispatchClickListener(int kind, HomeActivity activity, CTNativeDisplayMessage message) {
        this.kind = kind;
        this.activity = activity;
        this.message = message;
    }

    @Override
    public void onClick(View view) {
        if (kind != 1) return;
        App.analytics.getCleverTap().pushDisplayUnitClickedEventForID(message.getUnitId());
        activity.hideNativeDisplayMessage();
        if (!TextUtils.isEmpty(message.getActionUrl())) {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(message.getActionUrl()), activity, HomeActivity.class));
        }
    }
}
