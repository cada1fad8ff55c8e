package com.torlevex.api.model.progressivecoupon

/** The progressive coupon tiers for an order type. */
data class ProgressiveCouponResponse(val tiers: List<CouponTier>?) {
    data class CouponTier(val sequence: Int, val minCartAmount: Double, val freeItems: List<Int>?)
}
