/*
 * Handles a dialog button click in one of two ways, fixed by the constructor used. The list
 * constructor sets kind 0: the dialog may fire a positive action and is then dismissed. The
 * loyalty constructor sets kind 1 and passes the dialog, message, listener and clicked view to
 * LoyaltyDialogUtils.handleDialogClick, which decides the outcome.
 */
package app.common.core.shared.support.util;

import android.app.Dialog;
import android.view.View;

import com.sydevan.me.ui.home.HomeActivity;
import com.sydevan.me.util.DialogUtils;
import com.pelrolia.sdk.presentation.common.callback.LoyaltyCommonListener;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;
import com.torlevex.api.model.base.Attributes;

import java.util.List;

public final class DialogClickHandler implements View.OnClickListener {
    public final Object payload;
    public final Dialog dialog;
    public final Object listener;
    public final int kind;

    public DialogClickHandler(Dialog dialog, String message, LoyaltyCommonListener listener) {
        this.kind = 1;
        this.dialog = dialog;
        this.payload = message;
        this.listener = listener;
    }

    /**
     * The listener is kept as Object and cast in onClick to DialogUtils.DialogButtonListener, so
     * popupListener must also implement that interface or a matching click throws
     * ClassCastException.
     */
    public DialogClickHandler(List list, HomeActivity.PopupListener popupListener, Dialog dialog) {
        this.kind = 0;
        this.payload = list;
        this.listener = popupListener;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                List list = (List) this.payload;
                // Only a redirection to the order history triggers the positive action.
                if (!(list == null || list.size() <= 0 || ((Attributes) list.get(0)).getType() == null || !((Attributes) list.get(0)).getType().equalsIgnoreCase("REDIRECTION") || ((Attributes) list.get(0)).getAction() == null || !((Attributes) list.get(0)).getAction().equalsIgnoreCase("order-history"))) {
                    ((DialogUtils.DialogButtonListener) this.listener).onPositiveBtnClick();
                }
                // Dismissal happens whether or not the positive action fired, including for a null
                // or empty list.
                this.dialog.dismiss();
                return;
            default:
                String str = (String) this.payload;
                LoyaltyCommonListener loyaltyCommonListener = (LoyaltyCommonListener) this.listener;
                Dialog dialog2 = this.dialog;
                LoyaltyDialogUtils.handleDialogClick(dialog2, str, loyaltyCommonListener, view);
                return;
        }
    }
}
