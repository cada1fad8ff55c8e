/*
 * Holds the notification-permission sheet's views in final fields set once in the constructor,
 * giving the sheet direct access to its close icon, its animation, and its Cancel and Enable rows.
 */
package app.common.core.shared.support.util;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.airbnb.lottie.LottieAnimationView;

/** The notification-permission sheet's views that it acts on. */
public final class FragmentNotificationPermissionInfoBottomSheetBinding {
    public final LinearLayout root;
    public final AppCompatImageView ivCross;
    public final LottieAnimationView lottieView;
    public final RelativeLayout rlCancelNotification;
    public final RelativeLayout rlEnableNotification;

    /**
     * Every view is passed in up front, so none of the fields is ever reassigned.
     */
    public FragmentNotificationPermissionInfoBottomSheetBinding(LinearLayout root, AppCompatImageView ivCross, LottieAnimationView lottieView,
                                                                RelativeLayout rlCancelNotification, RelativeLayout rlEnableNotification) {
        this.root = root;
        this.ivCross = ivCross;
        this.lottieView = lottieView;
        this.rlCancelNotification = rlCancelNotification;
        this.rlEnableNotification = rlEnableNotification;
    }
}
