/*
 * Reacts to the outcome of the save request for a ControlFragment: either way it hides the loading
 * indicator and shows a toast, and on success it also posts an event and closes the host activity.
 */
package com.cs.cachito.ui.fragment

import com.cs.cachito.data.BaseResult
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster
import org.greenrobot.eventbus.EventBus

class ControlFragmentSaveDiyClosure(private val fragment: ControlFragment) : Response<BaseResult>() {
    override fun fail(msg:String) {
        dismissLoading()
        Toaster.show("操作失败")
    }
    override fun success(t: BaseResult) {
        dismissLoading()
        EventBus.getDefault().post(MessageEvent(100))
        Toaster.show("保存成功")
        // If the fragment is no longer attached, activity is null and nothing is finished.
        fragment.activity?.finish()
    }
}
