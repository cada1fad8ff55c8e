package app.common.core.shared.support.util;

import com.sydevan.me.ui.home.HomeActivity;

/** The loyalty partner sheet's continue: the sheet closes, the session ends and the login opens, for the partner profile's number. */
public final class LoyaltyContinueAction implements Runnable {
    private final HomeActivity activity;
    public android.app.Dialog sheet;

    public LoyaltyContinueAction(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        sheet.dismiss();
        activity.handleAccountAction(3);
        activity.openLogin();
    }
}
