/*
 * Dispatches a click on kind. 0 treats target as a CartFragment, showing progress, retrying
 * payment and setting payment step 3. 1 hands target and the view to
 * LoyaltyMorePointsViewHolder.onMorePointsClicked. Any other kind treats target as a
 * NotificationPermissionBottomSheet, requesting permission and then dismissing it. A target of the
 * wrong type throws at the cast.
 */
package app.common.core.shared.support.util

import android.view.View
import com.sydevan.me.ui.home.menu.cart.CartFragment
import com.pelrolia.sdk.presentation.pelrolia_home.viewholders.LoyaltyMorePointsViewHolder

class ClickAction(@JvmField val target: Any, @JvmField val kind: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val cartFragment = target as CartFragment
                cartFragment.showProgressDialog()
                cartFragment.retryPayment()
                cartFragment.paymentViewModel.setPaymentStep(3)
            }
            1 -> LoyaltyMorePointsViewHolder.onMorePointsClicked(target as LoyaltyMorePointsViewHolder, view)
            else -> {
                val sheet = target as NotificationPermissionBottomSheet
                sheet.homeViewModel.requestNotificationPermission()
                sheet.dismiss()
            }
        }
    }
}
