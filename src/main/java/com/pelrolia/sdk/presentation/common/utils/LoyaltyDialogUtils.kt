package com.pelrolia.sdk.presentation.common.utils

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.view.View
import android.content.Context
import android.widget.TextView
import android.widget.Toast
import app.common.core.shared.support.util.ActionClickListener
import com.pelrolia.sdk.R
import com.pelrolia.sdk.domain.model.reward_history.Voucher
import com.sydevan.me.data.preference.PrefManager
import app.common.core.shared.support.util.DialogClickListener
import androidx.appcompat.app.AlertDialog

/** The loyalty screens' dialogs. */
object LoyaltyDialogUtils {
    interface CommonSuccessCallback {
        fun yesButtonClick()
    }

    /**
     * A failure with its title and message; the positive button calls back, the other one (shown
     * when showSecondButton) only closes it.
     */
    fun showFailureDialog(
        activity: Activity?, title: String?, message: String?, secondButton: String?, positiveButton: String?,
        cancelable: Boolean, showSecondButton: Boolean, callback: CommonSuccessCallback
    ) {
        if (activity == null) return
        val builder = AlertDialog.Builder(activity).setTitle(title).setMessage(message).setCancelable(cancelable)
            .setPositiveButton(positiveButton, null)
        if (showSecondButton) builder.setNegativeButton(secondButton, null)
        val dialog = builder.show()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(DialogClickListener(dialog, callback))
    }

    /** The failure dialog's positive button: it closes, then the callback is told. */
    @JvmStatic
    fun handleFailureDialogClick(dialog: Dialog, callback: CommonSuccessCallback, view: View) {
        dialog.dismiss()
        callback.yesButtonClick()
    }

    /** Whether to replace the applied voucher (appliedCode) with newName's; replacing calls onReplace. */
    fun showReplaceCouponDialog(
        activity: Activity?, title: String?, message: String?, positiveButton: String?, appliedCode: String?,
        newName: String?, onReplace: () -> Unit
    ) {
        if (activity == null) return
        AlertDialog.Builder(activity).setTitle(title).setMessage("$message\n$appliedCode → $newName")
            .setPositiveButton(positiveButton) { _, _ -> onReplace() }.setNegativeButton(android.R.string.cancel, null).show()
    }

    /** A voucher's code and text; its button (ActionClickListener) uses it. */
    @JvmStatic
    fun showVoucherDetail(context: Context, voucher: Voucher): Dialog {
        val dialog = Dialog(context)
        dialog.setContentView(R.layout.loyalty_voucher_detail_popup)
        dialog.findViewById<TextView>(R.id.tv_voucher_code).text = voucher.voucherCode
        dialog.findViewById<TextView>(R.id.tv_voucher_description).text = voucher.description
        dialog.findViewById<View>(R.id.btn_use_voucher).setOnClickListener(ActionClickListener(3, voucher, dialog))
        dialog.show()
        return dialog
    }

    /** The voucher's code becomes the one checkout sends, as a deal's does; the popup closes. */
    @JvmStatic
    fun onVoucherAction(voucher: Voucher, dialog: Dialog, view: View) {
        PrefManager.getInstance().saveDealCode(voucher.voucherCode)
        Toast.makeText(view.context, view.context.getString(R.string.loyalty_voucher_used, voucher.voucherCode), Toast.LENGTH_SHORT).show()
        dialog.dismiss()
    }
}
