package common;

import androidx.lifecycle.Observer;

import com.sydevan.me.ui.home.menu.menu.MenuFragment;
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse;

/** The progressive coupon tiers for the menu: kept on the screen, which shows its banner. */
public final class CouponResponseObserver implements Observer<ProgressiveCouponResponse> {
    public final MenuFragment fragment;
    public final int kind;

    public CouponResponseObserver(MenuFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onChanged(ProgressiveCouponResponse response) {
        fragment.couponResponse = response;
        fragment.isCouponShown = response != null;
        fragment.updateProgressiveBanner(response);
    }
}
