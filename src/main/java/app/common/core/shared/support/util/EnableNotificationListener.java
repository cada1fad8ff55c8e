package app.common.core.shared.support.util;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.view.View;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * The sheet's Enable: from Android 13 the app asks for POST_NOTIFICATIONS while it is not granted;
 * otherwise (notifications turned off for the app) the app's notification settings open.
 */
public class EnableNotificationListener implements View.OnClickListener {
    public static final int REQUEST_POST_NOTIFICATIONS = 1301;
    private final NotificationPermissionBottomSheet sheet;

    public EnableNotificationListener(NotificationPermissionBottomSheet sheet) {
        this.sheet = sheet;
    }

    @Override
    public void onClick(View v) {
        ask(sheet.requireActivity());
        sheet.dismiss();
    }

    /** Asks for notifications: the permission while Android lets the app ask, else the app's notification settings. */
    public static void ask(FragmentActivity activity) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
                != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, REQUEST_POST_NOTIFICATIONS);
        } else {
            activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, activity.getPackageName()));
        }
    }
}
