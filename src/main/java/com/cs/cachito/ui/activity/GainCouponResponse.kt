/*
 * Coupon-claim callback: both outcomes dismiss the loading indicator and then show a success or
 * failure toast. The msg argument is never shown.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class GainCouponResponse:Response<BaseResult>() {
    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show("优惠券领取失败")
    }

    override fun success(t: BaseResult) {
        dismissLoading()
        Toaster.show("优惠券领取成功")
    }
}
