/*
 * Sends an analytics event when the popup is dismissed, naming how it was closed from the owner's
 * recorded click.
 */
package app.common.core.shared.support.util

import android.content.DialogInterface
import android.widget.TextView
import com.kfc.bahrain.R

class OopsPopupDismissListener(
    private val owner: OopsPopupDialog,
    private val primaryText: TextView,
    private val secondaryText: TextView,
    private val tertiaryText: TextView
) : DialogInterface.OnDismissListener {

    override fun onDismiss(dialog: DialogInterface?) {
        // Popup types 2 and 3 send nothing.
        if (!(owner.popupType == 3 || owner.popupType == 2)) {
            // A click matching the primary or secondary button id reports that button's text; any
            // other id, including none, reports the outside-click string.
            val clickEvent = when (owner.clickedButtonId) {
                owner.primaryButtonId -> primaryText.text.toString()
                owner.secondaryButtonId -> secondaryText.text.toString()
                else -> owner.getString(R.string.outside_click_event)
            }
            AnalyticsEvents.sendMapPageCta(
                "oops_popup_click",
                owner.screenName,
                clickEvent,
                tertiaryText.getText().toString(),
                OopsPopupDialog::class.java.simpleName
            )
        }
    }
}
