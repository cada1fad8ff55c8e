/*
 * Routes a click by type. 0 forwards to OrderDeliveredSuccessFragment.onViewClicked, 1 refreshes
 * and then dismisses the PanelHost's panel, and any other value treats target as a saved-card row.
 * target must be of the class its type expects, or the cast throws a ClassCastException. For a
 * card row under a bin promotion deal, a mismatched payment method or card brand opens the
 * promotion dialog instead of selecting the card.
 */
package app.common.core.shared.support.util

import android.view.View
import com.sydevan.me.data.preference.PrefManager
import com.sydevan.me.ui.feedback.SaveCardsAdapter
import com.sydevan.me.ui.home.menu.checkout.CheckoutPaymentView
import com.sydevan.me.util.CardClickHandler
import com.sydevan.me.util.PaymentDialogs
import com.app.ridertrackinglibrary.views.fragments.OrderDeliveredSuccessFragment

class ClickHandler2(
    val target: Any,
    val type: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            0 -> OrderDeliveredSuccessFragment.onViewClicked(target as OrderDeliveredSuccessFragment, view)
            1 -> (target as PanelHost).also { action ->
                    val panel = action.panel
                    panel.refresh()
                    panel.dismiss()
            }
            else ->
            {
                val holder = target as SaveCardsAdapter.ViewHolder
                val bindingAdapterPosition = holder.bindingAdapterPosition
                // -1 means the holder has no adapter position, as while it is being removed, so
                // the click does nothing.
                if (bindingAdapterPosition != -1) {
                    val adapter = holder.bindingAdapter as SaveCardsAdapter
                    val deal = adapter.deal
                    if (deal != null && deal.couponType != null &&
                        adapter.deal.couponType.equals("binPromotion", ignoreCase = true)
                    ) {
                        val paymentMethod = adapter.deal.paymentMethod
                        val selectedPaymentMethod = PrefManager.getInstance().getSelectedPaymentMethod()
                        val savedCards = adapter.savedCards
                        // A card that doesn't match the promotion goes through the promotion dialog instead of being selected
                        if (paymentMethod != selectedPaymentMethod || adapter.deal.cardType != null &&
                            savedCards[bindingAdapterPosition].brand != null &&
                            !adapter.deal.cardType.equals(savedCards[bindingAdapterPosition].brand, ignoreCase = true)
                        ) {
                            // With no listener, the return below still ends the click, so the card
                            // stays unselected.
                            val listener = adapter.listener
                            if (listener != null) {
                                val selectedDeal = adapter.deal
                                val brand = savedCards[bindingAdapterPosition].brand
                                val handler = listener as CardClickHandler
                                val adapters = handler.adapters
                                val checkoutView = handler.checkoutView as CheckoutPaymentView
                                val action = BinPromotionAction(checkoutView, selectedDeal, adapters, bindingAdapterPosition)
                                val amount = handler.amount
                                PaymentDialogs.showBinPromotionDialog(
                                    handler.host as androidx.fragment.app.FragmentActivity,
                                    selectedDeal,
                                    bindingAdapterPosition,
                                    brand,
                                    amount,
                                    action
                                )
                            }
                            return
                        }
                    }
                    // notifyDataSetChanged rebinds every row so all of them reflect the new
                    // selection.
                    adapter.selectCard(bindingAdapterPosition)
                    adapter.notifyDataSetChanged()
                }
            }
        }
    }
}
