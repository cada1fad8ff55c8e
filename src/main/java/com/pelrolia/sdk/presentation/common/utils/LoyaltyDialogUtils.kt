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
}
