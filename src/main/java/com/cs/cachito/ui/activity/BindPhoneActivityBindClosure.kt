package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.jumpMain
import com.cs.cachito.ext.setIsBindMobile
import com.cs.cachito.net.Response

class BindPhoneActivityBindClosure(
    private val activity: BindPhoneActivity,
) : Response<BaseResult>() {

    override fun fail(msg: String) {
        androidx.room.util.SharedCalls.checkAndReport(msg, "msg", msg)
    }

    override fun success(t: BaseResult) {
        dismissLoading()
        setIsBindMobile(true)
        if (activity.bindType == 1) {
            jumpMain(activity)
        } else {
            activity.finish()
        }
    }
}
