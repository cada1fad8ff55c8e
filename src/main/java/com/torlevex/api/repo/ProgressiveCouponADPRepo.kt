/*
 * Requests progressive coupon data through the data manager's API client and forwards each Result
 * to an optional listener. Two overloads pick the query: one by order type, coupon count and user
 * sequence number, the other by order type and menu configuration id. A missing API manager or
 * client skips the request, and the listener then never hears back.
 */
package com.torlevex.api.repo

import com.torlevex.api.listener.NetworkCallback
import com.torlevex.api.listener.ResponseListener
import com.torlevex.api.listener.apis.ProgressiveCouponsApis
import com.torlevex.api.model.base.Result
import com.torlevex.api.model.progressivecoupon.ProgressiveCouponResponse
import com.torlevex.api.network.ADPDataManager

class ProgressiveCouponADPRepo(AdpDataManager: ADPDataManager) : ProgressiveCouponsApis {
    private var dataManager: ADPDataManager? = AdpDataManager

    override fun getProgressiveCoupon(
        orderType: String,
        totalProgressiveCoupon: Int,
        userCouponSequenceNum: Int,
        listener: ResponseListener<ProgressiveCouponResponse>?
    ) {
        // Arguments go to the client unchecked, so zero or negative counts are sent as given.
        dataManager?.apiManager?.apiClient
            ?.getProgressiveCoupon(
                orderType,
                totalProgressiveCoupon,
                userCouponSequenceNum
            )
            ?.enqueue(object : NetworkCallback<ProgressiveCouponResponse>() {
                override fun onResponse(result: Result<ProgressiveCouponResponse>) {
                    listener?.success(result)
                }
            })
    }

    override fun getProgressiveCoupon(
        orderType: String,
        menuConfigId: String,
        listener: ResponseListener<ProgressiveCouponResponse>?
    ) {
        // Same delivery path as the count-based overload; only the query arguments differ.
        dataManager?.apiManager?.apiClient
            ?.getProgressiveCoupon(orderType, menuConfigId)
            ?.enqueue(object : NetworkCallback<ProgressiveCouponResponse>() {
                override fun onResponse(result: Result<ProgressiveCouponResponse>) {
                    listener?.success(result)
                }
            })
    }
}
