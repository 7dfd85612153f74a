/*
 * Reports a set-top result: success posts a MessageEvent with code 100 carrying isTop on the
 * default EventBus and then toasts. Failure toasts the message, or a fixed text when the message
 * is empty.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

import org.greenrobot.eventbus.EventBus

/**
 *@description: 置顶响应结果
 */
class SetTopModeResponse(private val isTop: Boolean) : Response<Result>() {

    override fun success(t: Result) {
        EventBus.getDefault().post(MessageEvent(100).also { it.obj = this@SetTopModeResponse.isTop })
        Toaster.show("置顶成功")
    }

    override fun fail(msg: String) {
        Toaster.show(msg.ifEmpty { "置顶失败" })
    }
}
