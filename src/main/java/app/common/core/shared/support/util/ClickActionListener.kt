/*
 * Routes one View.OnClickListener type to several click actions, chosen by actionId. The
 * constructor pairs an id with the object that the action needs, and onClick casts obj to the type
 * that id expects before calling it. Ids 0 to 4 each have their own action, and every other id
 * falls through to the profile action.
 */
package app.common.core.shared.support.util

import android.app.Dialog
import android.view.View
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.sydevan.me.ui.home.profile.ProfileFragment
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyHowItWorkViewHolder

class ClickActionListener(@JvmField val obj: Any, @JvmField val actionId: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        // obj must match the type expected by actionId. For example, id 1 with a non-Dialog obj
        // throws ClassCastException inside onClick.
        when (actionId) {
            0 -> (obj as CartFragment).cartController.performAction(3)
            1 -> (obj as Dialog).dismiss()
            // The analytics event is sent before the bottom sheet is dismissed.
            2 -> { AnalyticsEvents.sendLightningPayEvent("CancellationTimer",
                "Cancel", "Checkout")
                (obj as com.google.android.material.bottomsheet.BottomSheetDialog).dismiss()
            }
            3 -> LoyaltyHowItWorkViewHolder.onItemClick(obj as LoyaltyHowItWorkViewHolder, v)
            // The view model is told that the sheet was cancelled before the sheet is dismissed.
            4 -> (obj as NotificationPermissionBottomSheet).apply {
                homeViewModel.onPermissionSheetCancelled()
                dismiss()
            }
            else -> (obj as ProfileFragment).profileController.onActionClick(true)
        }
    }
}
