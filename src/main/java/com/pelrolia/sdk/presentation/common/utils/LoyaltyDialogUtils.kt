package com.pelrolia.sdk.presentation.common.utils

import android.app.Activity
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
            .setPositiveButton(positiveButton) { _, _ -> callback.yesButtonClick() }
        if (showSecondButton) builder.setNegativeButton(secondButton, null)
        builder.show()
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
}
