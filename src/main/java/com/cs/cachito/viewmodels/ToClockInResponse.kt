/*
 * Shows a clock-in success or failure toast for a request's outcome; fail ignores its message.
 */
package com.cs.cachito.viewmodels

import com.cs.cachito.data.BaseResult
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

class ToClockInResponse: Response<BaseResult>() {
    override fun fail(msg: String) {
        Toaster.show("打卡失败")
    }

    override fun success(t: BaseResult) {
        // Negative codes count as failure.
        if (t.code < 0) {
            Toaster.show("打卡失败")
        } else {
            Toaster.show("打卡成功")
        }
    }

}
