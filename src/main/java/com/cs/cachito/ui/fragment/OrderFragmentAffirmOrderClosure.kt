/*
 * Response callback for confirming that an order was received. Both outcomes hide the loading
 * indicator and show a toast, and success also reloads the order data starting from the first
 * page.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

internal class OrderFragmentAffirmOrderClosure(
    private val fragment: OrderFragment
) : Response<BaseResult>() {

    override fun fail(msg: String) {
        dismissLoading()
        // The msg argument is ignored, and a fixed failure text is shown.
        Toaster.show("操作失败")
    }

    override fun success(t: BaseResult) {
        dismissLoading()
        Toaster.show("确认收货成功")
        fragment.run {
            page = 1
            getOrderData()
        }
    }
}
