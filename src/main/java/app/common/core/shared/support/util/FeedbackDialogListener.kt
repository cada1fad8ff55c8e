/*
 * Routes feedback dialog buttons to feedbackFragment's view model, tagging each with requestCode
 * and TrackOrder. Cancel is recorded for the negative button; the positive button opens the Play
 * Store from activity, then records PlayStore. While feedbackViewModel is null, nothing is
 * recorded, though the Play Store still opens.
 */
package app.common.core.shared.support.util

import androidx.fragment.app.FragmentActivity
import com.sydevan.me.riderTracking.ui.RiderTrackingFeedbackFragment
import com.sydevan.me.util.DialogUtils.DialogButtonListener

class FeedbackDialogListener(@JvmField val activity: FragmentActivity, @JvmField val feedbackFragment: RiderTrackingFeedbackFragment, @JvmField val requestCode: Int) :
    DialogButtonListener {
    override fun onNegativeBtnClick() {
        feedbackFragment.feedbackViewModel?.trackFeedbackAction(requestCode, "Cancel", "TrackOrder")
    }

    override fun onPositiveBtnClick() {
        TextFieldHelper.openPlayStore(activity)
        feedbackFragment.feedbackViewModel?.trackFeedbackAction(
            requestCode,
            "PlayStore",
            "TrackOrder"
        )
    }
}
