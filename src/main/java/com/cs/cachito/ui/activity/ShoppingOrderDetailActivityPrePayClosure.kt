package com.cs.cachito.ui.activity

import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.cs.cachito.data.PayResult
import com.cs.cachito.data.WxPay
import com.cs.cachito.event.MessageEvent
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.cs.cachito.service.WeChatService
import com.hjq.toast.Toaster
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.greenrobot.eventbus.EventBus

/**
 * 订单详情页去支付：微信支付结果经 WXPayEntryActivity 回到 payWXSuccess，支付宝支付结束后刷新详情和订单列表
 */
class ShoppingOrderDetailActivityPrePayClosure(private val activity: ShoppingOrderDetailActivity) : Response<WxPay>() {
    override fun success(t: WxPay) {
        dismissLoading()
        if (activity.pageIndex == 1) { // 微信支付
            WeChatService.getInstance().pay(
                t.data.appid,
                t.data.partnerid,
                t.data.prepayid,
                t.data.noncestr,
                t.data.timestamp,
                t.data.sign
            )
        } else {
            // 支付宝支付
            activity.lifecycleScope.launch(Dispatchers.IO) {
                val payResult = PayResult(PayTask(activity).payV2(t.data.orderStr, true))
                withContext(Dispatchers.Main) {
                    if (TextUtils.equals(payResult.resultStatus, "9000")) {
                        Toaster.show("支付成功")
                    }
                    activity.loadDetail()
                    EventBus.getDefault().post(MessageEvent(1000))
                }
            }
        }
    }

    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show(msg)
    }
}
