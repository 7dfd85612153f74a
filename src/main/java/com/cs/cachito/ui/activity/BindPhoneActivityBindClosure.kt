/*
 * Callback for the phone-binding request; both outcomes hide the loading indicator first, and a
 * failure then shows msg as a toast.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.BaseResult
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.ext.jumpMain
import com.cs.cachito.ext.setIsBindMobile
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class BindPhoneActivityBindClosure(
    private val activity: BindPhoneActivity,
) : Response<BaseResult>() {

    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show(msg)
    }

    override fun success(t: BaseResult) {
        dismissLoading()
        setIsBindMobile(true)
        // A bindType of 1 continues through jumpMain; any other value only finishes this activity.
        if (activity.bindType == 1) {
            activity.jumpMain()
        } else {
            activity.finish()
        }
    }
}
