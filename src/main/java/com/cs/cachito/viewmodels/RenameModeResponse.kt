/*
 * Reports a rename outcome: success posts event 100 carrying the changed flag and shows a toast,
 * and fail shows the message as a toast.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.Result
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus

class RenameModeResponse (private val changed:Boolean): Response<Result>(){
    override fun success(t:Result) {
        EventBus.getDefault().post(MessageEvent(100).apply { obj = changed })
        Toaster.show("重命名成功")
    }

    override fun fail(msg:String) {
        // An empty message falls back to a default failure text.
        Toaster.show(msg.ifEmpty {"重命名失败"})
    }
}
