package common;

import com.sydevan.me.data.preference.PrefManager;
import com.torlevex.api.listener.ResponseListener;
import com.torlevex.api.model.SavedAddress;
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse;
import com.torlevex.api.network.ADPDataManager;
import com.torlevex.api.repo.ProgressiveCouponADPRepo;

import app.common.core.shared.support.util.AppContainer;

/** The progressive coupons of the user's order type (stub server) and the coupon state kept in the preferences. */
public final class ProgressiveCouponRepository {
    public final CartStore cartStore;
    private String couponCode = "";

    public ProgressiveCouponRepository(AppContainer appContainer) {
        cartStore = new CartStore(appContainer.preferences);
        loadCartState();
    }

    /** The applied parent coupon's code ("" for none). */
    public String getCouponCode() {
        return couponCode;
    }

    /** Reads the applied coupon again from the preferences. */
    public void loadCartState() {
        String code = cartStore.cartPrefs.getParentCouponCode();
        couponCode = code != null ? code : "";
    }

    /** Delivery addresses (types 2 and 3) order DELIVERY, everything else PICKUP. */
    public String getOrderType() {
        SavedAddress address = cartStore.cartPrefs.getSavedAddress();
        return address != null && (address.getDeliveryType() == 2 || address.getDeliveryType() == 3) ? "DELIVERY" : "PICKUP";
    }

    public void fetchCoupons(ResponseListener<ProgressiveCouponResponse> listener) {
        new ProgressiveCouponADPRepo(ADPDataManager.Instance.getAdpDataManagerInstance())
                .getProgressiveCoupon(getOrderType(), Integer.MAX_VALUE, 0, listener);
    }

    /** Where the cart's state is kept. */
    public static final class CartStore {
        public final PrefManager cartPrefs;

        CartStore(PrefManager cartPrefs) {
            this.cartPrefs = cartPrefs;
        }
    }
}
