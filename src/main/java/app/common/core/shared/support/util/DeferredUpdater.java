/*
 * Performs one deferred update chosen by mode. Mode 0 refreshes the HomeFragment's view model,
 * mode 1 redraws the OrderSelectionFragment's list, and any other mode sets a StateMachine to
 * state 2.
 */
package app.common.core.shared.support.util;

import com.sydevan.me.ui.feedback.OrderSelectionFragment;
import com.sydevan.me.ui.home.HomeFragment;

public final class DeferredUpdater implements Runnable {
    public final Object target;
    public final int mode;

    public DeferredUpdater(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((HomeFragment) this.target).homeViewModel.refresh();
                return;
            case 1:
                OrderSelectionFragment orderSelectionFragment = (OrderSelectionFragment) this.target;
                // Skipped while the fragment is detached or its adapter is unset, since otherwise
                // there is nothing to redraw.
                if (orderSelectionFragment.getActivity() != null && orderSelectionFragment.adapter != null) {
                    orderSelectionFragment.adapter.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                ((StateMachine) this.target).setState(2);
                return;
        }
    }
}
