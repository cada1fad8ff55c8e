/*
 * Handles three kinds of click through one listener, keyed by actionId, with holder and data cast
 * to the types each action needs. Action 0 is the cart stepper's decrease button, action 1
 * dismisses a dialog and reports a negative-button click, and every other id applies a promotion
 * deal. For that deal, applying may first go through a dialog asking to replace a coupon that is
 * already applied.
 */
package app.common.core.shared.support.util

import android.app.Dialog
import android.content.Context
import android.view.View
import com.sydevan.me.data.model.QuantityChange
import com.sydevan.me.ui.custonviews.CartStepperView
import com.sydevan.me.ui.home.menu.deals_offers.DealsAndOffersFragment
import com.sydevan.me.ui.home.menu.deals_offers.PromotionViewHolder
import com.sydevan.me.util.DialogUtils as CommonUtils
import com.kfc.bahrain.R
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils
import com.torlevex.api.model.promotions.Deal

class MultiActionClickListener(
    @JvmField val actionId: Int,
    @JvmField val holder: Any,
    @JvmField val data: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (actionId) {
            0 ->
                // Decrease button: at a quantity of one it may ask to remove the item instead
                (holder as CartStepperView).apply {
                    // Quantity 0 leaves the click with nothing to do. For example, quantity 3
                    // sends QuantityChange(2, false) to the handler.
                    val quantity = itemState.getItemEvent().peekContent().quantity
                    if (quantity > 0) {
                        // At quantity 1 with showRemoveIcon set, the remove dialog is shown
                        // instead of dropping to 0; data must be a Context here. Without the icon,
                        // quantity 1 goes to 0 through the handler.
                        if (quantity == 1 && showRemoveIcon) CommonUtils.showRemoveItemDialog(data as Context, productName, this@apply)
                        else (quantity - 1).let { quantityChangeHandler.onQuantityChange(QuantityChange(it, false), com.sydevan.me.ui.custonviews.a(this@apply, it, false)) }
                    }
                }

            // The dialog is dismissed before the listener's negative callback runs.
            1 -> { (holder as Dialog).dismiss(); (data as CommonUtils.DialogButtonListener).onNegativeBtnClick() }
            else -> {
                // The holder's adapter position indexes both the deal list and the applyDeal call.
                val adapterPosition = (holder as PromotionViewHolder).adapterPosition
                val clickHandler = data as PromotionClickHandler
                val deal = clickHandler.deals[adapterPosition] as Deal
                (clickHandler.owner as DealsAndOffersFragment).apply {
                    // The processing flag is set before either branch runs, when a progressive
                    // coupon view model exists.
                    progressiveCouponViewModel?.let { it.isProcessing.setValue(true) }
                    // The deal is applied at once when no coupon is applied or when the applied
                    // code equals the deal's code ignoring case. Otherwise the replace dialog is
                    // shown, and its callback applies the deal.
                    if (StringUtils.isEmpty(couponManager.getAppliedCouponCode())
                        || couponManager.getAppliedCouponCode().equals(deal.getCouponCode(), ignoreCase = true)
                    ) applyDeal(adapterPosition, deal)
                    else LoyaltyDialogUtils.showReplaceCouponDialog(activity,
                        getString(R.string.replace_existing_voucher),
                        getString(R.string.only_one_discount_voucher_can_be_used),
                        getString(R.string.replace), couponManager.getAppliedCouponCode(),
                        deal.getRuleNameEn()?.takeIf {
                            // The label shown in the dialog is the English rule name when it
                            // exists and the language is "En", else the Arabic name when it exists
                            // and the language is "Ar", else the applied coupon code. For example,
                            // with language "ar" the English name is skipped.
                            val language = LocaleUtils.currentLanguage()
                            if (Languages.instance == null) Languages.instance = Languages()
                            language.equals("En", true)
                        }
                            ?: deal.getRuleNameAr()?.takeIf {
                                val language = LocaleUtils.currentLanguage()
                                if (Languages.instance == null) Languages.instance = Languages()
                                language.equals("Ar", true)
                            }
                            ?: couponManager.getAppliedCouponCode()) { applyDeal(adapterPosition, deal) }
                }
            }
        }
    }
}
