/*
 * One click handler whose behaviour is picked by an integer mode, with two untyped slots cast per
 * mode: a dialog button, a loyalty failure dialog, or an order tracking item.
 */
package app.common.core.shared.support.util;

import android.app.Dialog;
import android.view.View;

import com.app.ridertrackinglibrary.homeordertrackingwidget.OrderTrackingAdapter;
import com.pelrolia.sdk.presentation.common.utils.LoyaltyDialogUtils;

public final class DialogClickListener implements View.OnClickListener {
    /**
     * 0 means positive button then dismiss, 1 means loyalty failure handling, and any other value
     * means an order tracking click.
     */
    public final int mode;
    public final Object listener;
    public final Object dialog;

    public DialogClickListener(int i, Object listener, Object dialog) {
        this.mode = i;
        this.listener = listener;
        this.dialog = dialog;
    }

    /**
     * Shortcut for mode 1 that stores the dialog and the callback in the slots that case reads.
     */
    public DialogClickListener(Dialog dialog, LoyaltyDialogUtils.CommonSuccessCallback failureListener) {
        this.mode = 1;
        this.dialog = dialog;
        this.listener = failureListener;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                com.sydevan.me.util.DialogUtils.DialogButtonListener dialogButtonListener = (com.sydevan.me.util.DialogUtils.DialogButtonListener) this.listener;
                if (dialogButtonListener != null) {
                    dialogButtonListener.onPositiveBtnClick();
                }
                ((Dialog) this.dialog).dismiss();
                return;
            case 1:
                Dialog dialog = (Dialog) this.dialog;
                LoyaltyDialogUtils.handleFailureDialogClick(dialog, (LoyaltyDialogUtils.CommonSuccessCallback) this.listener, view);
                return;
            default:
                // In this mode the listener slot holds the view holder and the dialog slot holds
                // the adapter.
                OrderTrackingAdapter.OrderDeliveryViewHolder.handleClick((OrderTrackingAdapter.OrderDeliveryViewHolder) this.listener, (OrderTrackingAdapter) this.dialog, view);
                return;
        }
    }
}
