/*
 * Keeps at most one loader dialog in a single shared field: showing hides the current one first,
 * and hiding dismisses it and clears the field.
 */
package com.pelrolia.sdk.presentation.common

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.LayoutInflater
import com.pelrolia.sdk.databinding.LoyaltyLoaderBinding

/** The loyalty screens' loader: one dialog with the loader layout while a call runs. */
object LoyaltyProgressLoader {
    private var dialog: Dialog? = null

    fun showProgressDialog(activity: Activity) {
        hideProgressDialog(activity)
        dialog = Dialog(activity).apply {
            setContentView(LoyaltyLoaderBinding.inflate(LayoutInflater.from(activity)).root)
            // Not cancelable, so back cannot close it; only hideProgressDialog does.
            setCancelable(false)
            show()
        }
    }

    /**
     * Dismisses whichever dialog is current, whatever screen showed it, and does nothing when none
     * is showing.
     */
    fun hideProgressDialog(context: Context?) {
        dialog?.dismiss()
        dialog = null
    }
}
