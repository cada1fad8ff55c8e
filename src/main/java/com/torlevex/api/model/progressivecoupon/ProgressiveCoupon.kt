/*
 * Describes one progressive coupon tier as a Deal. Its annotated values carry the icon, free
 * items, coupon id and cart thresholds. Its mutable flags and subtotal hold selection and cart
 * state, which equality adds to Deal's own.
 */
package com.torlevex.api.model.progressivecoupon

import com.google.gson.annotations.SerializedName
import com.torlevex.api.db.entity.menu.ProductDbDto
import com.torlevex.api.model.promotions.Deal

data class ProgressiveCoupon(
  @SerializedName("iconUrl") val iconUrl: String?,
  var isSelected: Boolean = false,
  @SerializedName("freeItems") val freeItems: List<Int>?,
  @SerializedName("freeItemProductData") val freeItemProductData: ProductDbDto?,
  var cartSubTotalAmount: Float = 0.0f,
  var freeItemName: String?,
  var freeItemIcon: String?,
  var isValidOffer: Boolean = false,
) : Deal(), Cloneable {
  /**
   * Declared in the body, so these values stay out of the data class's copy, componentN and
   * toString.
   */
  @SerializedName("couponId") var couponId: String? = null
  /** The cart amount that unlocks this tier, and the most it takes off. */
  @SerializedName("minCartAmount") var minCartAmount: Float = 0f
  @SerializedName("maxDiscountAmt") var maxDiscountAmt: Float = 0f

  /**
   * Made public and returns Any, so callers cast the copy back to ProgressiveCoupon.
   */
  @Throws(CloneNotSupportedException::class)
  public override fun clone(): Any = super.clone()

  // Equality builds on Deal's and adds only the selection and cart state.
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProgressiveCoupon) return false
    // These overrides replace the data class's generated ones, so constructor values such as
    // iconUrl or freeItems never affect equality.
    if (!super.equals(other)) return false
    return isSelected == other.isSelected &&
      cartSubTotalAmount == other.cartSubTotalAmount &&
      isValidOffer == other.isValidOffer
  }

  override fun hashCode(): Int {
    // isValidOffer counts in equals but not here, so equal objects still hash alike. With a super
    // hash of 1, isSelected true (1231) and a subtotal of 0f, this gives (31 + 1231) * 31 = 39122.
    val result = (super.hashCode() * 31 + isSelected.hashCode()) * 31
    return cartSubTotalAmount.hashCode() + result
  }
}
