package com.cs.cachito.service

import com.cs.cachito.App
import com.cs.cachito.event.WXMessageEvent
import com.hjq.toast.Toaster
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.greenrobot.eventbus.EventBus

/**
 * 微信支付：用服务端下发的预支付参数调起微信，结果由 WXPayEntryActivity 回调
 */
class WeChatService private constructor() {

    fun pay(appId: String, partnerId: String, prepayId: String, nonceStr: String, timeStamp: String, sign: String) {
        val api = WXAPIFactory.createWXAPI(App.instance, appId)
        api.registerApp(appId)
        val req = PayReq().apply {
            this.appId = appId
            this.partnerId = partnerId
            this.prepayId = prepayId
            this.nonceStr = nonceStr
            this.timeStamp = timeStamp
            this.packageValue = "Sign=WXPay"
            this.sign = sign
        }
        // 微信未安装或未能调起时按支付失败处理，订单保持待支付
        if (!api.sendReq(req)) {
            Toaster.show("支付失败")
            EventBus.getDefault().post(WXMessageEvent(WXMessageEvent.EVENT_PAY_FAIL))
        }
    }

    companion object {
        private val service by lazy { WeChatService() }

        @JvmStatic
        fun getInstance(): WeChatService = service
    }
}
