/*
 * Callback for the cancel-order request on the order detail screen: both outcomes hide the loading
 * indicator and toast a message, and success also posts an event and reloads the detail.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus

class ShoppingOrderDetailActivityCancelOrderClosure(private val activity: ShoppingOrderDetailActivity) :
    Response<BaseResult>() {

    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show("操作失败")
    }

    override fun success(t: BaseResult) {
        dismissLoading()
        EventBus.getDefault().post(MessageEvent(1000))
        Toaster.show("取消成功")
        activity.loadDetail()
    }
}
