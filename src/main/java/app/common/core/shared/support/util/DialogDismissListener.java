/*
 * On click, cancels the held dialog and then reports a "Dismiss" app update click, tagged with the
 * source value given at construction.
 */
package app.common.core.shared.support.util;

import android.app.Dialog;
import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {

    public final Dialog dialog;
    public final int source;

    public DialogDismissListener(Dialog dialog, int source) {
        this.dialog = dialog;
        this.source = source;
    }

    @Override
    public final void onClick(View v) {
        this.dialog.cancel();
        AnalyticsEvents.sendAppUpdateClick(this.source, "Dismiss");
    }

}
