/*
 * Routes a click by type. Type 0 forwards the deal to the offer detail fragment, and any other
 * type opens a popup below an anchor view on the home fragment. Both fragment and data are cast
 * without checks, so arguments that don't match the type throw ClassCastException.
 */
package app.common.core.shared.support.util

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import androidx.fragment.app.Fragment
import com.sydevan.me.ui.home.HomeInfoFragment
import com.kfc.bahrain.R
import com.pelrolia.sdk.domain.model.reward_banner.SuperDeal
import com.pelrolia.sdk.presentation.all_offer.offer_detail.ui.OfferDetailFragment

class ClickHandler(
    val fragment: Fragment,
    val data: Any?,
    val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                OfferDetailFragment.onDealClicked(
                    fragment as OfferDetailFragment,
                    data as SuperDeal?,
                    view
                )
            }
            else -> {
                val homeFragment = fragment as HomeInfoFragment
                // For non-zero types, data is the anchor view the popup hangs from, not a model
                // object.
                val anchorView = data as View

                val popupWindowView = LayoutInflater.from(homeFragment.requireContext())
                    .inflate(R.layout.popup_window_amr, null)
                val popupWindow = PopupWindow(
                    popupWindowView,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    true
                )
                popupWindow.elevation = 10.0f
                // Shows the popup at the anchor's left edge, 10 px below its bottom.
                popupWindow.showAsDropDown(anchorView, 0, 10)

                // The listener is attached after the popup is shown and receives both the fragment
                // and the popup window.
                popupWindowView.setOnClickListener(ViewClickListener(1, homeFragment, popupWindow))
            }
        }
    }
}
