/*
 * Handles a delete request's outcome. Failure toasts the message. Success posts MessageEvent(100)
 * on the default EventBus, toasts and finishes the activity.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus

class DiyModifyActivityDeleteClosure(private val activity :DiyModifyActivity) : Response<BaseResult>() {
    override fun fail(msg: String) {
        Toaster.show("删除失败: $msg")
    }

    override fun success(t: BaseResult) {
        EventBus.getDefault().post(MessageEvent(100))
        Toaster.show("删除成功")
        activity.finish()
    }
}
