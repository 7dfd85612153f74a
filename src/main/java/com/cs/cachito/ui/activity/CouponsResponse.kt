/*
 * Handles the coupon list result for ShoppingQuanActivity: a missing or empty usable-coupon list
 * shows the empty layout, a failed request shows the error layout, and any other list is
 * submitted.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.R
import com.cs.cachito.data.CouponList
import com.cs.cachito.net.Response

class CouponsResponse(val activity: ShoppingQuanActivity) : Response<CouponList>() {
    override fun success(t: CouponList) {
        val list = t.data?.receivedUsableCoupons ?: emptyList()
        if (list.isEmpty()) {
            activity.adapter.setStateViewLayout(activity, R.layout.view_empty)
        } else {
            activity.adapter.submitList(list)
        }
    }

    override fun fail(msg: String) {
        activity.adapter.setStateViewLayout(activity, R.layout.view_error)
    }
}
