package app.core.common.shared.support.util;

import com.sydevan.me.data.preference.PrefManager;

import io.reactivex.functions.Action;

/** After the deal is dropped: the progressive coupon that came with it goes too. */
public class DealCleanupAction implements Action {
    @Override
    public void run() {
        PrefManager.getInstance().setProgressiveCoupon(null);
    }
}
