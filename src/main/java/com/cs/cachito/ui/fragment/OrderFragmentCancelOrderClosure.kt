/*
 * Handles the cancel-order reply: both paths hide the loading indicator and show a toast, and
 * success also resets paging to the first page and reloads the orders.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class OrderFragmentCancelOrderClosure(private val fragment: OrderFragment) : Response<BaseResult>() {

    override fun success(t: BaseResult) {
        dismissLoading()
        Toaster.show("取消成功")
        fragment.page = 1
        fragment.getOrderData()
    }

    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show("操作失败")
    }
}
