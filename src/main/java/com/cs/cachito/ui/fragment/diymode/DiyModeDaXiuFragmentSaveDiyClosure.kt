/*
 * Receives the outcome of the save request. Both paths dismiss the loading indicator and show a
 * toast. Success also posts MessageEvent(100) on the default EventBus before closing the host
 * activity.
 */
package com.cs.cachito.ui.fragment.diymode

import com.cs.cachito.data.BaseResult
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus

class DiyModeDaXiuFragmentSaveDiyClosure constructor(private val fragment: DiyModeDaXiuFragment) : Response<BaseResult>() {
    override fun success(t: com.cs.cachito.data.BaseResult) {
        dismissLoading()
        EventBus.getDefault().post(MessageEvent(100))
        Toaster.show("保存成功")
        // The activity is null once the fragment is detached, and then nothing is finished.
        fragment.activity?.finish()
    }

    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show("操作失败")
    }

}
