/*
 * A dialog fragment whose texts come only from the argument bundle that newInstance fills.
 * onCreateDialog reads popupType and screenName back from that bundle and lays out three plain
 * text views vertically. A button tap first records its id in clickedButtonId, then runs onPrimary
 * if it is the primary button, then dismisses. That order lets the dismiss listener built in
 * onCreateDialog read which button was pressed.
 */
package app.common.core.shared.support.util

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/**
 * The map page's "Oops" popup: a title (tertiary text) and two buttons; the primary one runs
 * [onPrimary]. Its dismiss listener reports which button closed it.
 */
class OopsPopupDialog : DialogFragment() {
    var popupType = 0
    var screenName: String? = null
    /**
     * Stays 0 when the dialog closes without a button, such as by back press or an outside touch,
     * so 0, 1 and 2 tell the three ways apart.
     */
    var clickedButtonId = 0
    val primaryButtonId = 1
    val secondaryButtonId = 2
    var onPrimary: Runnable? = null
    private var dismissListener: DialogInterface.OnDismissListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Throws when the fragment was made without newInstance, since no arguments bundle is then
        // set.
        val args = requireArguments()
        popupType = args.getInt("popup_type")
        screenName = args.getString("screen_name")
        val tertiary = TextView(requireContext()).apply { text = args.getString("title") }
        val primary = TextView(requireContext()).apply { text = args.getString("primary") }
        val secondary = TextView(requireContext()).apply { text = args.getString("secondary") }
        primary.setOnClickListener { clickedButtonId = primaryButtonId; onPrimary?.run(); dismiss() }
        secondary.setOnClickListener { clickedButtonId = secondaryButtonId; dismiss() }
        val content = LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(tertiary); addView(primary); addView(secondary)
        }
        dismissListener = OopsPopupDismissListener(this, primary, secondary, tertiary)
        return AlertDialog.Builder(requireContext()).setView(content).create()
    }

    // The dialog's own dismiss listener is the DialogFragment's, which hands the dismiss on here.
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // The listener is null until onCreateDialog has run, hence the safe call.
        dismissListener?.onDismiss(dialog)
    }

    companion object {
        @JvmStatic
        fun newInstance(popupType: Int, screenName: String?, title: String?, primary: String?, secondary: String?) =
            OopsPopupDialog().apply {
                arguments = Bundle().apply {
                    putInt("popup_type", popupType); putString("screen_name", screenName); putString("title", title)
                    putString("primary", primary); putString("secondary", secondary)
                }
            }
    }
}
