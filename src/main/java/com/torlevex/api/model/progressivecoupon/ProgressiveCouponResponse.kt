package com.torlevex.api.model.progressivecoupon

import com.google.gson.annotations.SerializedName
import com.torlevex.api.model.promotions.Deal

/**
 * The progressive coupon tiers for an order type; promoList holds them as coupons (ordered by
 * minCartAmount) and parentPromo the coupon they belong to (null when the answer has none).
 */
data class ProgressiveCouponResponse(
    val tiers: List<CouponTier>?,
    @SerializedName("promoList") val promoList: List<ProgressiveCoupon>? = null,
) {
    @SerializedName("parentPromo") val parentPromo: Deal = Deal()

    data class CouponTier(val sequence: Int, val minCartAmount: Double, val freeItems: List<Int>?)
}
