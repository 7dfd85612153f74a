/*
 * Shows a toast for each request outcome; success() still uses the failure wording unless the
 * result code is 0.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class SetAlarmClockResponse: Response<BaseResult>() {
    override fun fail(msg: String) {
        Toaster.show("操作失败")
    }

    override fun success(t: BaseResult) {
        Toaster.show("操作${if (t.code==0) "成功" else "失败"}")
    }
}
