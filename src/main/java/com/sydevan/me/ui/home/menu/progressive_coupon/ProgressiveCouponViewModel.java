package com.sydevan.me.ui.home.menu.progressive_coupon;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.torlevex.api.db.entity.cart.CartTable;
import com.torlevex.api.model.base.Result;
import com.torlevex.api.model.progressivecoupon.ProgressiveCoupon;
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse;

import java.util.List;

import common.ProgressiveCouponRepository;

/** The menu's progressive coupon: its tiers, the cart value against them, and the coupon chosen. */
public class ProgressiveCouponViewModel extends ViewModel {
    public final ProgressiveCouponRepository repository;
    public final MutableLiveData<ProgressiveCouponResponse> coupons = new MutableLiveData<>();
    /** Whether a deal's voucher is being applied in its place. */
    public final MutableLiveData<Boolean> isProcessing = new MutableLiveData<>(false);
    /** Set when the cart reaches a higher tier than the one shown. */
    public boolean upgradeUnlocked;
    /** The largest discount of the tiers, and the cart amount of the highest tier. */
    public float maxSaving;
    public float maxCartAmount;
    /** The lowest tier's cart amount (EventDispatcher 4). */
    public float minAmount;
    private String selectedCouponId = "";
    private String selectedCouponCode = "";

    public ProgressiveCouponViewModel(ProgressiveCouponRepository repository) {
        this.repository = repository;
    }

    /** Asks the server for the tiers; a successful answer is posted to coupons. */
    public void fetchCoupons() {
        repository.fetchCoupons(result -> {
            if (result != null && result.getStatus() == Result.Status.SUCCESS && result.getData() != null) {
                ProgressiveCouponResponse response = result.getData();
                if (response.getPromoList() != null) {
                    for (ProgressiveCoupon coupon : response.getPromoList()) {
                        maxSaving = Math.max(maxSaving, coupon.getMaxDiscountAmt());
                        maxCartAmount = Math.max(maxCartAmount, coupon.getMinCartAmount());
                        minAmount = minAmount == 0f ? coupon.getMinCartAmount() : Math.min(minAmount, coupon.getMinCartAmount());
                    }
                }
                coupons.postValue(response);
                couponEvent.postValue(new com.torlevex.api.model.base.Event<>(response));
            }
        });
    }

    /** The sum of the cart rows' prices times their quantities; 0 for no cart. */
    public float getCartValue(List<CartTable> cartItems) {
        float value = 0f;
        if (cartItems != null) {
            for (CartTable item : cartItems) value += item.getSellingPrice() * item.getQuantity();
        }
        return value;
    }

    /** The highest tier the cart value reaches, or null when it reaches none. */
    public ProgressiveCoupon getUnlockedCoupon(List<ProgressiveCoupon> promoList, float cartValue) {
        ProgressiveCoupon unlocked = null;
        if (promoList != null) {
            for (ProgressiveCoupon coupon : promoList) {
                if (coupon.getMinCartAmount() <= cartValue
                        && (unlocked == null || coupon.getMinCartAmount() > unlocked.getMinCartAmount())) {
                    unlocked = coupon;
                }
            }
        }
        return unlocked;
    }

    public String getSelectedCouponId() {
        return selectedCouponId;
    }

    public void setSelectedCouponId(String couponId) {
        selectedCouponId = couponId;
    }

    public void setSelectedCouponCode(String couponCode) {
        selectedCouponCode = couponCode;
    }

    // the tiers as an event for the menu, whether they apply, and the coupon the banner shows with its texts (LiveDataObserver 3)
    public final MutableLiveData<com.torlevex.api.model.base.Event<ProgressiveCouponResponse>> couponEvent = new MutableLiveData<>();
    public ProgressiveCoupon shownCoupon;
    public String shownTitle;
    public String shownDescription;

    /** The tiers apply while no deal's voucher is being applied in their place. */
    public boolean isCouponApplicable(ProgressiveCouponResponse response) {
        return response != null && !Boolean.TRUE.equals(isProcessing.getValue());
    }

    /** Keeps the coupon the banner shows, with the banner's title and description. */
    public void applyCouponDetails(ProgressiveCoupon coupon, String title, String description) {
        shownCoupon = coupon;
        shownTitle = title;
        shownDescription = description;
    }
}
