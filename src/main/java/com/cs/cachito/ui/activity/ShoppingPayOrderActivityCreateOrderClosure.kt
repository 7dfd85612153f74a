/*
 * Handles the create-order reply for the pay screen. A failure dismisses the loader and shows the
 * message. A points order (productType 2) goes straight to the order list, and any other order
 * moves on to prePay with the returned order number.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import com.cs.cachito.data.CreateOrder
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class ShoppingPayOrderActivityCreateOrderClosure(val activity: ShoppingPayOrderActivity) : Response<CreateOrder>() {
    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show(msg)/*弹框提示*/
    }

    /**
     * For cash orders the loader stays visible, because prePay shows its own loading text next.
     */
    override fun success(t: CreateOrder) {
        if (activity.productType == 2) {
            dismissLoading()
            activity.startActivity(Intent(activity, ShoppingOrderListActivity::class.java))
            activity.finish()
            return
        }
        /*调起支付*/
        activity.prePay(t.data.orderNo, activity.payType)
    }
}
