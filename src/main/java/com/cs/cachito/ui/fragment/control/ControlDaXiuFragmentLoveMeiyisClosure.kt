/*
 * Reacts to the reply of a collect request for ControlDaXiuFragment by showing a toast and setting
 * whether the header icon is selected.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster
import com.cs.cachito.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class ControlDaXiuFragmentLoveMeiyisClosure(private val fragment: ControlDaXiuFragment) : Response<BaseResult>() {
    override fun success(t: BaseResult) {
        Toaster.show("\u6536\u85cf\u6210\u529f")
        fragment.binding.cachitoModeHeader.ivCollectMeiri.isSelected = true
        // Event code 100 goes to EventBus subscribers only after the icon is marked selected.
        EventBus.getDefault().post(MessageEvent(100))
    }

    override fun fail(msg: String) {
        // Only this exact failure text still marks the icon as selected; every other message shows
        // a generic toast.
        if (msg == "\u5df2\u7ecf\u6536\u85cf\u8fc7\u4e86") {
            Toaster.show("\u5df2\u7ecf\u6536\u85cf\u8fc7\u4e86")
            fragment.binding.cachitoModeHeader.ivCollectMeiri.isSelected = true
        } else {
            Toaster.show("\u64cd\u4f5c\u5931\u8d25")
        }
    }
}
