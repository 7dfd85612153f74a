/*
 * Serves as the Response given to the gift code verification request and reports back to the
 * GiftActivity it holds.
 */
package com.cs.cachito.ui.activity

import com.cs.cachito.data.GiftCode
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.hjq.toast.Toaster

/**
 * 礼品码验证的回调：失败时关闭加载框并提示，成功后通知页面刷新。
 */
class GiftActivityVerifyClosure(
    private val activity: com.cs.cachito.ui.activity.GiftActivity
) : Response<GiftCode>() {

    override fun fail(msg: String) {
        dismissLoading()
        // An empty msg falls back to a fixed text, so the toast is never blank.
        Toaster.show(
            if (msg.isEmpty())
                "\u83B7\u53D6\u5931\u8D25" else msg
        )
    }

    override fun success(t: GiftCode) {
        // This success path does not call dismissLoading itself.
        activity.fetchGiftCode(true)
    }
}
