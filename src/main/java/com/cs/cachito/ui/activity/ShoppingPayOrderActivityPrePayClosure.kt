/*
 * Takes the server's prepay reply and either launches a WeChat payment with the signed fields or
 * runs an Alipay payment. The Alipay call runs on an IO coroutine bound to the activity's
 * lifecycle. It then returns to the main thread to report the outcome, open the order list and
 * close the current activity.
 */
package com.cs.cachito.ui.activity

import android.content.Intent
import android.text.TextUtils
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.PayTask
import com.cs.cachito.data.PayResult
import com.cs.cachito.data.WxPay
import com.cs.cachito.ext.dismissLoading
import com.cs.cachito.net.Response
import com.cs.cachito.service.WeChatService
import com.hjq.gson.factory.GsonFactory
import com.hjq.toast.Toaster
import com.orhanobut.logger.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ShoppingPayOrderActivityPrePayClosure(private val payType: Int, private val activity: ShoppingPayOrderActivity) : Response<WxPay>() {
    override fun success(result: WxPay) {
        dismissLoading()
        // A payType of 1 takes the WeChat branch, and any other value falls through to Alipay.
        if (payType == 1) { // 微信支付
            val wService = WeChatService.getInstance()
            wService.pay(
                result.data.appid,
                result.data.partnerid,
                result.data.prepayid,
                result.data.noncestr,
                result.data.timestamp,
                result.data.sign
            )
        } else {
            // 支付宝支付
            activity.lifecycleScope.launch (Dispatchers.IO){
                // payV2 blocks until the payment flow ends, so it runs on Dispatchers.IO rather
                // than the main thread.
                val map = PayTask(activity).payV2(result.data.orderStr,true)
                Logger.e("resultInfo: ${GsonFactory.getSingletonGson().toJson(map)}")
                val payResult = PayResult(map)
                withContext(Dispatchers.Main){
                    val resultInfo = payResult.result
                    Logger.e("resultInfo: $resultInfo")
                    val resultStatus = payResult.resultStatus
                    // Only status "9000" shows the success toast; any other status moves on
                    // silently.
                    if (TextUtils.equals(resultStatus,"9000")){
                        Toaster.show("支付成功")
                    }
                    // The order list opens and this activity finishes for every Alipay outcome,
                    // paid or not, which is why this step runs after withContext switches back to
                    // Main.
                    activity.startActivity(Intent(activity,ShoppingOrderListActivity::class.java))
                    activity.finish()
                }
            }
        }
    }

    /**
     * Both paths dismiss the loading indicator first so it never outlives the request.
     */
    override fun fail(msg: String) {
        dismissLoading()
        Toaster.show(msg)
    }
}
