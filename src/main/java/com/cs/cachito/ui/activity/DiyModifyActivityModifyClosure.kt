/*
 * Receives the outcome of the modify request for DiyModifyActivity: failure shows the message in a
 * toast, while success notifies EventBus subscribers with MessageEvent(100), confirms by toast and
 * closes the activity.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus

class DiyModifyActivityModifyClosure(private val activity: DiyModifyActivity) : Response<BaseResult>() {

    /**
     * 失败
     */
    override fun fail(msg: String) {
        Toaster.show("修改失败: $msg")
    }

    /**
     * 成功
     */
    override fun success(t: BaseResult) {
        EventBus.getDefault().post(MessageEvent(100))
        Toaster.show("修改成功")
        activity.finish()
    }
}
