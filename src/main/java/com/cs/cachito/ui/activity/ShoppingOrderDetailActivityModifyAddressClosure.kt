/*
 * Handles the reply to an order address change. Both outcomes hide the loading indicator and show
 * a toast, but only success reloads the activity's order details.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class ShoppingOrderDetailActivityModifyAddressClosure(
    private val activity: ShoppingOrderDetailActivity,
) : Response<BaseResult>() {
    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show("更换地址失败")
    }

    override fun success(t: BaseResult) {
        dismissLoading()
        Toaster.show("更换地址成功")
        activity.loadDetail()
    }
}
