/*
 * Reacts to the result of a favorite request for ControlManbuFragment: success shows a toast,
 * selects the header collect icon and posts MessageEvent(100) on the default EventBus.
 */
package com.cs.cachito.ui.fragment.control

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

import com.cs.cachito.event.MessageEvent
import org.greenrobot.eventbus.EventBus

class ControlManbuFragmentLoveMeiyisClosure(private val fragment: ControlManbuFragment) :
    Response<BaseResult>() {
    override fun success(t: BaseResult) {

        Toaster.show("收藏成功")
        fragment.binding.cachitoModeHeader.ivCollectMeiri.isSelected = true

        EventBus.getDefault().post(
            MessageEvent(100)
        )
    }

    override fun fail(msg: String) {
        // An already-favorited reply is treated as favorited, so the icon is selected as on
        // success, but no event is posted.
        if("已经收藏过了" == msg){
            Toaster.show("已经收藏过了")
            fragment.binding.cachitoModeHeader.ivCollectMeiri.isSelected = true

        }else{
            Toaster.show("操作失败")

        }
    }
}
